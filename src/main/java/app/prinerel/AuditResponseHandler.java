/*
 * Handles the result of an audit request. When a response has status 0 and carries audit info, the
 * handler saves the reported audit state under audit_state in the tracker's local preferences. Any
 * other status, a missing audit info or a failed request leaves the stored value unchanged.
 */
package app.prinerel;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cs.bd.prinerel.data.http.model.audit.AuditInfo;
import com.cs.bd.prinerel.data.http.model.audit.AuditInfoResponse;

import app.device.info.poll.RetryTask.ResultListener;
import app.prinerel.storage.LocalStore;

public class AuditResponseHandler implements ResultListener<AuditInfoResponse> {
    public final UserTracker client;

    public AuditResponseHandler(UserTracker client) {
        this.client = client;
    }

    @Override
    public void onSuccess(@NonNull AuditInfoResponse response) {
        final AuditInfoResponse auditResponse = (AuditInfoResponse) response;

        // Only status 0 counts as success here; any other status returns without writing anything.
        if (auditResponse.getStatus() == 0) {
            AuditInfo auditInfo = auditResponse.getAuditInfo();

            LocalStore store = client.getStorage();
            if (auditInfo != null) {
                SharedPreferences prefs = store.storage;
                prefs.edit().putInt("audit_state",
                        auditInfo.getAuditState()).apply();
            }
        }
    }

    @Override
    public void onFailure(@Nullable AuditInfoResponse response) {

    }
}
