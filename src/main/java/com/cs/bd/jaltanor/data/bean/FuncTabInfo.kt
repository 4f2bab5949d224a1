/*
 * Holds one tab of a function: its id, display name and an array of FuncResourceInfo entries,
 * filled by Gson through the serialized names or rebuilt from a Parcel. The Parcel layout is id,
 * name, resource count, then each resource written by its own writeToParcel. The Parcel
 * constructor reads these back in that order, so both sides must change together.
 * propagateIdToResources copies this tab's id into each resource's tabId and is reached through
 * FunctionInfo.propagateToTabs. Equality and hashing compare array contents, not array references.
 */
package com.cs.bd.jaltanor.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 功能tab模版
 */
class FuncTabInfo : Parcelable {
    /**
     * 这个tab id
     */
    @SerializedName("id")
    var id: Long = 0
        private set

    /**
     * 这个tab展示的名称
     */
    @SerializedName("name")
    var name: String = ""
        private set

    /**
     * 这个tab对应的循环列表
     */
    @SerializedName("resources")
    lateinit var resources: Array<FuncResourceInfo>
        private set

    /** The tab's id is its category (basic module) id. */
    val categoryId: Long
        get() = id


    /**
     * Starts with an empty array so the lateinit resources is initialized and never throws on
     * access.
     */
    constructor() {
        resources = arrayOf()
    }

    constructor(id: Long, name: String, resources: Array<FuncResourceInfo>) {
        this.id = id
        this.name = name
        this.resources = resources
    }

    /**
     * Calls this() first so resources already holds an empty array before the parcel data replaces
     * it.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        // A null string in the parcel makes the !! throw NullPointerException.
        name = parcel.readString()!!
        val size = parcel.readInt()
        // Each createFromParcel call reads the next resource's bytes, so the count written in
        // writeToParcel must match the number of resources that follow.
        resources = Array(size) { FuncResourceInfo.CREATOR.createFromParcel(parcel) }
    }

    /**
     * 将循环Tab的ID传递给循环资源
     */
    fun propagateIdToResources() {
        // Changes the shared resource objects in place, so anyone else holding these instances
        // sees the new tabId.
        resources.forEach { it.tabId = id }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FuncTabInfo
        if (id != other.id) return false
        if (name != other.name) return false
        if (!resources.contentEquals(other.resources)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + resources.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FuncTabInfo(mId=$id, mName=$name, resources=${resources.contentToString()})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(resources.size)
        resources.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuncTabInfo> {
        override fun createFromParcel(parcel: Parcel): FuncTabInfo {
            return FuncTabInfo(parcel)
        }

        override fun newArray(size: Int): Array<FuncTabInfo?> {
            return arrayOfNulls(size)
        }
    }
}
