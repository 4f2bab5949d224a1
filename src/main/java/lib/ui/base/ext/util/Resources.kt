package lib.ui.base.ext.util

import android.content.res.Resources
import app.alliance.usage.CommonUtils

/** The app's resources. */
fun getResources(): Resources = CommonUtils.getResources()
