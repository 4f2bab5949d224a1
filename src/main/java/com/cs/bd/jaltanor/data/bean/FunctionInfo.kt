/*
 * Describes one function module with an id, a private name and its FuncTabInfo tabs, parsed by
 * Gson from the id, name and basic_modules keys. The Parcel layout is id, name, tab count, then
 * each tab's own parcel data, and the Parcel constructor reads it back in that order.
 * propagateToTabs passes the call down to every tab so each resource learns its tab id. funcId and
 * tabInfos are read-only aliases for id and tabs. Equality and hashing use array contents.
 */
package com.cs.bd.jaltanor.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 功能模块
 */
class FunctionInfo : Parcelable {
    /**
     * 这个功能的ID
     */
    @SerializedName("id")
    var id: Long = 0
        private set

    /**
     * 这个功能的名称
     */
    @SerializedName("name")
    private var name: String = ""

    /**
     * 这个功能下属的Tab
     */
    @SerializedName("basic_modules")
    lateinit var tabs: Array<FuncTabInfo>
        private set

    /** The function's id under the name the album uses. */
    val funcId: Long
        get() = id

    /** The tabs under the name the hair page uses. */
    val tabInfos: Array<FuncTabInfo>
        get() = tabs


    /**
     * Starts with an empty tabs array so the lateinit property is initialized and toString and
     * equals do not throw.
     */
    constructor() {
        tabs = arrayOf()
    }

    constructor(id: Long, name: String, tabs: Array<FuncTabInfo>) {
        this.id = id
        this.name = name
        this.tabs = tabs
    }

    /**
     * Chains to the empty constructor, then overwrites the fields in exactly the order
     * writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()!!
        val size = parcel.readInt()
        // Each tab reads its own nested resources, so one tab's layout error shifts every later
        // read.
        tabs = Array(size) { FuncTabInfo.CREATOR.createFromParcel(parcel) }
    }

    /**
     * 让下属的每个tab把自己的id传递给其资源
     */
    fun propagateToTabs() {
        // For a function with two tabs of ids 5 and 9, every resource in the first tab gets tabId
        // 5 and every resource in the second gets 9.
        tabs.forEach { it.propagateIdToResources() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FunctionInfo
        if (id != other.id) return false
        if (name != other.name) return false
        if (!tabs.contentEquals(other.tabs)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + tabs.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FunctionInfo(mId=$id, mName=$name, tabs=${tabs.contentToString()})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(tabs.size)
        tabs.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FunctionInfo> {
        override fun createFromParcel(parcel: Parcel): FunctionInfo {
            return FunctionInfo(parcel)
        }

        override fun newArray(size: Int): Array<FunctionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
