package app.stats

/**
 * Fields default to empty strings. entrance, position and staticObject are set through setters
 * that return this for chaining.
 */
class StatsParamsBuilder {
    var action: String = ""

    var source: String = ""

    var staticObject: String = ""
        private set

    var position: String = ""
        private set

    var entrance: String = ""
        private set

    var extraOne: String = ""

    var extraTwo: String = ""

    var extraThree: String = ""

    fun withEntrance(entrance: String) = apply { this.entrance = entrance }

    fun withPosition(position: String) = apply { this.position = position }

    fun withStaticObject(staticObject: String) = apply { this.staticObject = staticObject }
}
