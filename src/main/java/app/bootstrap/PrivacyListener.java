/*
 * Two optional privacy callbacks. Both do nothing by default, so implementers override only the
 * ones they need.
 */
package app.bootstrap;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface PrivacyListener {
    default void onActivityReady(@NonNull Activity activity) {
    }

    default void onAgreed() {
    }
}
