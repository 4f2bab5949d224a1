package domain.module.app.feature.purchase.navigation.config

/**
 * The paywall styles the app has screens for: PurchaseStyle1..12Activity, and the retain dialog
 * style PurchaseRetainStyle1Dialog. A configured style outside these falls back to the default.
 */
object PurchaseStyleConfig {

    val purchaseStyles: Collection<String> = (1..12).map { it.toString() }

    val retainStyles: Collection<String> = listOf("1")
}
