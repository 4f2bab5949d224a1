package common.app

import android.app.Application
import com.cs.bd.jaltanor.MainApplication

/** The running application (MainApplication's instance). */
fun getApplication(): Application = MainApplication.instance
