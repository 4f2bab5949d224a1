package com.cs.bd.jaltanor.data

import com.cs.bd.jaltanor.MainApplication

/** Whether the app runs in India: the region of the app's current configuration is "IN". */
val MainApplication.isIndia: Boolean
    get() = resources.configuration.locales[0]?.country.equals("IN", ignoreCase = true)
