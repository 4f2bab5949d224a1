package app.stats

/**
 * Fields default to empty strings. Only entrance, position and staticObject can be set from
 * outside, and each setter returns this for chaining.
 */
class StatsParamsBuilder {
    var action: String = ""
        private set

    var source: String = ""
        private set

    var staticObject: String = ""
        private set

    var position: String = ""
        private set

    var entrance: String = ""
        private set

    var extraOne: String = ""
        private set

    var extraTwo: String = ""
        private set

    var extraThree: String = ""
        private set

    fun withEntrance(entrance: String) = apply { this.entrance = entrance }

    fun withPosition(position: String) = apply { this.position = position }

    fun withStaticObject(staticObject: String) = apply { this.staticObject = staticObject }
}
