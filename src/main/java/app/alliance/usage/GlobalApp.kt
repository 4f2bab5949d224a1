package app.alliance.usage

import android.app.Application
import android.content.res.Resources
import com.cs.bd.jaltanor.MainApplication

/** The running application (only the main process has one). */
fun GlobalApp(): Application = MainApplication.instance

/** The running application's resources. */
fun GlobalRes(): Resources = MainApplication.instance.resources
