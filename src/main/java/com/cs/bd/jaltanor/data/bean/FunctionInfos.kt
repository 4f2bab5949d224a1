/*
 * Wraps the full array of FunctionInfo modules and parcels it as a count followed by each module's
 * own data. propagateToFuncs starts the chain that reaches every tab and resource, so each
 * resource ends up knowing its tab id. The same array is reachable through getFuncs, funcs and
 * infos, and all three return the stored array itself.
 */
package com.cs.bd.jaltanor.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 功能模块集合
 */
class FunctionInfos : Parcelable {
    /**
     * 功能模块集合
     */
    private var mFuncs: Array<FunctionInfo>

    /**
     * 获取功能模块集合
     * @return 功能模块数组
     */
    fun getFuncs(): Array<FunctionInfo> {
        return mFuncs
    }

    /** The same functions as property, as the editor pages read them. */
    val funcs: Array<FunctionInfo>
        /**
         * Without the JvmName, this getter and getFuncs() would both compile to the JVM method
         * getFuncs and clash.
         */
        @JvmName("funcsArray") get() = mFuncs

    val infos: Array<FunctionInfo>
        /**
         * Java callers see this getter as infosArray() rather than getInfos().
         */
        @JvmName("infosArray") get() = mFuncs

    constructor(funcs: Array<FunctionInfo>) {
        mFuncs = funcs
    }

    /**
     * Expects the parcel to start with the module count written by writeToParcel.
     */
    constructor(parcel: Parcel) {
        val size = parcel.readInt()
        mFuncs = Array(size) { FunctionInfo.CREATOR.createFromParcel(parcel) }
    }

    /**
     * 让每个功能模块下属的tab把各自的id传递给其资源
     */
    fun propagateToFuncs() {
        // Run after parsing so resource tabIds are filled in before the resources are used.
        mFuncs.forEach { it.propagateToTabs() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FunctionInfos
        if (!mFuncs.contentEquals(other.mFuncs)) return false
        return true
    }

    override fun hashCode(): Int {
        return mFuncs.contentHashCode()
    }

    override fun toString(): String {
        return "FunctionInfos(mFuncs=${mFuncs.contentToString()})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mFuncs.size)
        mFuncs.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FunctionInfos> {
        override fun createFromParcel(parcel: Parcel): FunctionInfos {
            return FunctionInfos(parcel)
        }

        override fun newArray(size: Int): Array<FunctionInfos?> {
            return arrayOfNulls(size)
        }
    }
}
