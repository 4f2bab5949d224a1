/*
 * Holds a single process-wide mutable switch that starts on.
 */
package app.purchase

object PurchaseFlags {
    var enabled = true
}
