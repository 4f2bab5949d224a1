package app.ad.ecpm

/** 广告对象的包装，按 adObj 判等 */
class AdInfoWrap(val adObj: Any) {
    val createdAt = System.currentTimeMillis()
    var reported = false

    /** True when the entry holds a real ad (the "-1" placeholder holds none). */
    val isLoaded: Boolean get() = adObj is ad.gromore.adapter.AdDisplayer

    /**
     * createdAt and reported are ignored, so two wraps of the same adObj are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdInfoWrap) return false

        if (adObj != other.adObj) return false

        return true
    }

    override fun hashCode(): Int {
        return adObj.hashCode()
    }

    override fun toString(): String {
        return "AdInfoWrap(adObj=$adObj)"
    }


}
