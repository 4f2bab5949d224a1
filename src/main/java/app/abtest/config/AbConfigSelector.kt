/*
 * Picks a config array for the current campaign from entries keyed by cam_sign strings.
 * selectConfig first indexes the entries through putConfig: keys with an underscore go into
 * underscoreConfigs and the rest into plainConfigs. It rebuilds those maps only when the entry
 * count changes. Blocked users get the zr entry. Other users get the first underscore key
 * contained in the campaign, then the first plain key found in an underscore-separated segment,
 * then the ml entry. The result is memoized in cachedSelection by the campaign's hash, and reset
 * clears the maps, the count and the cache together.
 */
package app.abtest.config

import com.cs.bd.jaltanor.AppConfig
import com.google.gson.annotations.SerializedName

/**
 * 根据渠道 campaign 匹配对应的配置
 * （cam_sign 忽略大小写，可用逗号分隔多个；含下划线与不含下划线的 cam_sign 分开匹配）
 */
abstract class AbConfigSelector<Configure> {
    @SerializedName("cfgs")
    private var items: Array<ConfigItem<Configure>>? = null

    /**
     * Both maps are LinkedHashMaps, so matching scans keys in the order the entries were loaded
     * and the first hit wins.
     */
    val underscoreConfigs: MutableMap<String, Array<Configure>?> by lazy { mutableMapOf<String, Array<Configure>?>() }
    val plainConfigs: MutableMap<String, Array<Configure>?> by lazy { mutableMapOf<String, Array<Configure>?>() }

    constructor()

    constructor(items: Array<ConfigItem<Configure>>?) {
        this.items = items
    }

    /** log 文案 */
    abstract val name: String

    /**
     * One JSON entry whose cam_sign may hold several comma-separated keys that all share the same
     * configs array.
     */
    class ConfigItem<T> {
        @SerializedName("cfg_tb_id")
        var tbId: Int? = 0

        @SerializedName("cfg_id")
        var cfgId: Int? = 0

        @SerializedName("cam_sign")
        var camSign: String? = null

        @SerializedName("configure")
        var configs: Array<T>? = null

        init {
            cfgId = tbId
        }
    }

    /** 已载入的配置条数 */
    var loadedCount = 0

    /**
     * 匹配当前渠道的配置：
     * 黑名单用户取 zr；其他用户先匹配含下划线的 cam_sign，再匹配按下划线拆分后的渠道段，都不匹配时取 ml
     */
    fun selectConfig(): Array<Configure>? {
        //======针对初始化========
        items?.takeIf { it.isNotEmpty() }?.run {
            // After a load, loadedCount equals items.size, so the maps are rebuilt only when the
            // entry count differs; a changed entry with the same count is not reloaded.
            if (loadedCount != size) {
                buildLogTag()
                reset()
                forEach {
                    val camSign: String? = it.camSign?.lowercase()?.trim()
                    val c = it.configs

                    if (camSign.isNullOrEmpty()) {
                        buildLogTag()
                    } else if (camSign.contains(",")) {
                        buildLogTag()
                        // Example: " a_b, c" splits into "a_b" for the underscore map and "c" for
                        // the plain map, and both point to this entry's configs.
                        camSign.split(",").forEach { s -> putConfig(s.trim(), c) }
                    } else {
                        putConfig(camSign, c)
                    }
                    // Entries with an empty cam_sign still count, which keeps loadedCount in step
                    // with items.size.
                    ++loadedCount
                }
                buildLogTag()
            }
        } ?: run { reset() }

        // Zero here means items was null or empty and the maps were just cleared.
        if (loadedCount == 0) {
            buildLogTag()
            selectedKey = null
            return null
        }

        //======1.1 黑名单用户========
        return if (AppConfig.isBlockedUser() == true) {
            // Blocked users always read the zr key of the plain map, and this path neither reads
            // nor updates cachedSelection.
            val configs = plainConfigs["zr"]
            if (configs == null) {
                buildLogTag()
                selectedKey = null
            } else {
                buildLogTag()
                selectedKey = "zr"
            }
            configs
        } else {
            //======1.2 普通用户========
            val c_sign: String = if (AppConfig.isBaiduChannel() == true) "baidu" else AppConfig.getUtmCampaign().lowercase()

            val newCamSign = c_sign
            val hashCode = newCamSign.hashCode()

            //缓存处理
            if (cachedSelection?.first == hashCode) {
                buildLogTag()
                this.selectedKey = if (cachedSelection?.third == null) null else cachedSelection?.second
                cachedSelection?.third
            } else {
                // A miss drops the old cache before matching. For campaign "tt_news_v2", an
                // underscore key "news_v" matches as a substring and takes priority over any plain
                // key. An empty campaign skips both lookups.
                cachedSelection = null
                this.selectedKey = null

                //1.含下划线的 cam_sign：渠道包含该 key 即匹配
                val underscoreKey: String? = if (newCamSign.isNotEmpty()) underscoreConfigs.keys.firstOrNull { key ->
                    key != "zr"/*黑名单*/ && newCamSign.contains(key)
                } else null

                //2.不含下划线的 cam_sign：渠道按下划线拆分后，任一段等于或包含该 key 即匹配
                val plainKey: String? = if (underscoreKey == null && newCamSign.isNotEmpty()) {
                    // Example: "tt_news_v2" splits into tt, news and v2, so a plain key "new"
                    // matches because the segment "news" contains it.
                    val parts = newCamSign.split("_")
                    plainConfigs.keys.firstOrNull { key ->
                        key != "zr"/*黑名单*/ && parts.any { s -> s == key || s.contains(key) }
                    }
                } else null

                if (underscoreKey != null) {
                    buildLogTag()
                    val underscoreConfig = underscoreConfigs[underscoreKey]
                    cachedSelection = Triple(hashCode, underscoreKey, underscoreConfig)
                    this.selectedKey = underscoreKey
                    underscoreConfig
                } else if (plainKey != null) {
                    buildLogTag()
                    val plainConfig = plainConfigs[plainKey]
                    cachedSelection = Triple(hashCode, plainKey, plainConfig)
                    this.selectedKey = plainKey
                    plainConfig
                } else {
                    //3.默认配置 ml
                    val configs = plainConfigs["ml"]
                    buildLogTag()
                    // With no match, selectedKey becomes the campaign string itself rather than
                    // "ml", and the ml result, even a null one, is cached for this campaign.
                    this.selectedKey = if (configs == null) null else c_sign
                    cachedSelection = Triple(hashCode, c_sign, configs)
                    configs
                }
            }
        }
    }

    /** 返回当前匹配到的key */
    fun getSelectedKey(): String {
        // selectConfig runs here only for its effect on selectedKey; when nothing matched, the
        // fallback name follows the blocked-user check.
        selectConfig()
        return selectedKey
            ?: if (AppConfig.isBlockedUser() == true) "zr" else "ml"
    }

    /** The campaign key the selection matched, as reported in the campaign-sign statistic. */
    fun campaignSign(): String = getSelectedKey()

    private var selectedKey: String? = null
    var cachedSelection: Triple<Int, String, Array<Configure>?>? = null

    /** 重置数据，执行清除数据操作 */
    fun reset() {
        loadedCount = 0
        underscoreConfigs.clear()
        plainConfigs.clear()
        cachedSelection = null
    }

    /** 填充缓存中的数据 */
    fun putConfig(key: String, config: Array<Configure>?) {
        val map = when {
            key.contains("_") ->/*填充下划线类型的cam_sign*/ underscoreConfigs
            else ->/*不含下划线的cam_sign*/ plainConfigs
        }
        // A null configs array removes the key, so a later entry with the same key and no configs
        // deletes an earlier mapping.
        if (config == null) {
            buildLogTag()
            map.remove(key)
        } else {
            buildLogTag()
            map[key] = config
        }
    }

    /** 输出统一前缀 */
    fun buildLogTag(): String = "AB_Config[$name]"
}
