package app.jaltanor.core.business.config

/**
 * Activities that the statistics SDK keeps on its white list (ad pages). The ad SDKs of this
 * build show their ads in the app's own views and bring no activities, so the list is empty and
 * the SDK keeps its own set.
 */
object ActivityRegistry {
    val activityClasses: Array<Class<*>> = emptyArray()
}
