package com.cs.bd.jaltanor.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import lib.base.core.data.module.ModuleIds

/**
 * mVideoUrl is filled from the JSON key "origin_image", not a video key.
 */
data class CardItemInfo(
    @SerializedName("id")
    var mId: Long = 0,
    @SerializedName("author")
    var mAuthor: String = "",
    @SerializedName("description")
    var mDescription: String = "",
    @SerializedName("effect_image")
    var mImageUrl: String = "",
    @SerializedName("origin_image")
    var mVideoUrl: String = "",
    @SerializedName("top_module_id")
    var mTopModuleId: Long = 0,
    @SerializedName("basic_module_id")
    var mDefaultCategoryId: Long = 0,
    @SerializedName("resource_id")
    var mDefaultResourceId: Long = 0
) : Parcelable {

    // Every module currently yields false.
    fun isSpecialCard(): Boolean = when (mTopModuleId) {
        ModuleIds.mainModuleId, ModuleIds.sideModuleId -> false
        ModuleIds.excludedModuleId -> false
        else -> false
    }

    /**
     * Any module other than the excluded one passes, including unknown ids.
     */
    fun isNotExcludedModule(): Boolean = mTopModuleId != ModuleIds.excludedModuleId

    fun isInSupportedModule(): Boolean = when (mTopModuleId) {
        ModuleIds.mainModuleId, ModuleIds.sideModuleId -> true
        ModuleIds.excludedModuleId -> false
        ModuleIds.extraModuleId -> true
        // The category module counts only when its base category is the special one.
        ModuleIds.categoryModuleId -> mDefaultCategoryId == ModuleIds.specialCategoryId
        else -> false
    }

    /**
     * Unlisted modules show detail by default; restrictedModuleId is checked only here.
     */
    fun shouldShowDetail(): Boolean = when (mTopModuleId) {
        ModuleIds.mainModuleId -> false
        ModuleIds.sideModuleId -> true
        ModuleIds.excludedModuleId, ModuleIds.restrictedModuleId -> false
        else -> true
    }

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly; a new field has to be added to both at
     * the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(mId)
        out.writeString(mAuthor)
        out.writeString(mDescription)
        out.writeString(mImageUrl)
        out.writeString(mVideoUrl)
        out.writeLong(mTopModuleId)
        out.writeLong(mDefaultCategoryId)
        out.writeLong(mDefaultResourceId)
    }

    companion object CREATOR : Parcelable.Creator<CardItemInfo> {
        /**
         * readString()!! throws on null, but writeToParcel never writes null since every string
         * field is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = CardItemInfo(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
        )

        override fun newArray(size: Int) = arrayOfNulls<CardItemInfo>(size)
    }
}
