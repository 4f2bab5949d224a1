package app.config.remote

/**
 * Remote switches the app reads at run time. The demo-guide config holds one item: the guide
 * popup on ("1") by default, the simple (picture) flow off.
 */
object RemoteConfigManager {

    class DemoGuideItem(val masterSwitch: String, val simpleFlowSwitch: String)

    class DemoGuideConfig(val items: List<DemoGuideItem>)

    @Volatile
    var demoGuideConfig = DemoGuideConfig(listOf(DemoGuideItem("1", "0")))
}
