package app.common.base.util.prefs

import android.content.Context
import android.content.SharedPreferences
import com.cs.bd.jaltanor.MainApplication

/** Preferences files of the app. */
object PrefsProvider {
    /** Where the AI-age intro steps keep their progress; null before the app is set up. */
    fun getIntroPreferences(): SharedPreferences? = try {
        MainApplication.instance.getSharedPreferences("portrait_zero_shot_mixing_intro", Context.MODE_PRIVATE)
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
}
