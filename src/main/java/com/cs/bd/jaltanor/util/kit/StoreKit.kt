package com.cs.bd.jaltanor.util.kit

import com.tencent.mmkv.MMKV

/**
 * key value store
 */
object StoreKit {

    /**
     * The default MMKV instance is obtained on first access, not when the object loads.
     */
    /** The default MMKV store; [mmkv] and [getMmkv] are the same store. */
    val instance: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    val mmkv: MMKV
        @JvmName("mmkv") get() = instance

    @JvmStatic
    fun getMmkv(): MMKV = instance

    @JvmStatic
    fun putInt(key: String, value: Int) = instance.encode(key, value)

    /**
     * 获取bool值
     */
    @JvmStatic
    fun getBoolean(key: String, default: Boolean) = instance.decodeBool(key, default)

    /**
     * 保存bool值
     */
    @JvmStatic
    fun putBoolean(key: String, boolean: Boolean) = instance.encode(key, boolean)

    /**
     * 保存string集合
     */
    fun putStringSet(key: String, value: Set<String>) = instance.encode(key, value)

    /**
     * 获取Long值
     */
    fun getLong(key: String) = instance.decodeLong(key)

    /**
     * 保存Long值
     */
    fun putLong(key: String, long: Long) = instance.encode(key, long)
}
