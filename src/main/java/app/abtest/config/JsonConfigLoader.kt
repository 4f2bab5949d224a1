/*
 * Gives ConfigLoader a Gson-based loadFromJson: the JSON is parsed into classType and handed to
 * applyConfig. It falls back to default when the input is null or empty, or when parsing throws.
 */
package app.abtest.config

import com.google.gson.Gson

/**
 * 以 Json 解析的配置加载器，数据为空或解析失败时应用默认配置
 */
abstract class JsonConfigLoader<T> : ConfigLoader {
    /** 返回解析的配置的类型 */
    abstract val classType: Class<T>

    /** 应用人工配置的默认配置 */
    abstract val default: T

    override fun loadFromJson(json: String?) {
        val gson = Gson()
        val type = classType
        val tag = "AB_Config_$version"
        applyConfig(
            when {
                json.isNullOrEmpty() -> default
                else -> try {
                    "[Pares] Json数据 $json"
                    // Any Throwable from Gson, such as one from malformed JSON, leads to the
                    // default instead of propagating.
                    gson.fromJson(json, type)
                } catch (e: Throwable) {
                    e.message
                    default
                }
            }
        )
    }

    /** 应用配置对象 */
    abstract fun applyConfig(config: T)

    override fun applyDefault() = applyConfig(default)

    /** 默认初始化 */
    override fun init() = Unit
}
