/*
 * Holds a log tag and the millisecond time it was created.
 */
package ad.gromore.adapter

internal class AdRequestTag constructor(tag: String) {

    val tag = tag
        get() = field

    var startTime = System.currentTimeMillis()
}
