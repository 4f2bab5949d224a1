package com.cs.bd.jaltanor.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import lib.base.core.data.module.ModuleIds

/**
 * videoUrl is filled from the JSON key "origin_image", not a video key.
 */
data class CardItemInfo(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("author")
    var author: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("effect_image")
    var imageUrl: String? = "",
    @SerializedName("origin_image")
    var videoUrl: String? = "",
    @SerializedName("top_module_id")
    var topModuleId: Long = 0,
    @SerializedName("basic_module_id")
    var defaultCategoryId: Long = 0,
    @SerializedName("resource_id")
    var defaultResourceId: Long = 0
) : Parcelable {

    // Every module currently yields false.
    fun isSpecialCard(): Boolean = when (topModuleId) {
        ModuleIds.mainModuleId, ModuleIds.sideModuleId -> false
        ModuleIds.excludedModuleId -> false
        else -> false
    }

    /**
     * Any module other than the excluded one passes, including unknown ids.
     */
    fun isNotExcludedModule(): Boolean = topModuleId != ModuleIds.excludedModuleId

    fun isInSupportedModule(): Boolean = when (topModuleId) {
        ModuleIds.mainModuleId, ModuleIds.sideModuleId -> true
        ModuleIds.excludedModuleId -> false
        ModuleIds.extraModuleId -> true
        // The category module counts only when its base category is the special one.
        ModuleIds.categoryModuleId -> defaultCategoryId == ModuleIds.specialCategoryId
        else -> false
    }

    /**
     * Unlisted modules show detail by default; restrictedModuleId is checked only here.
     */
    fun shouldShowDetail(): Boolean = when (topModuleId) {
        ModuleIds.mainModuleId -> false
        ModuleIds.sideModuleId -> true
        ModuleIds.excludedModuleId, ModuleIds.restrictedModuleId -> false
        else -> true
    }

    /** The module flags under the names the album launcher and the detail page use. */
    val isSpecialModule: Boolean get() = isSpecialCard()
    val isPlayableModule: Boolean get() = shouldShowDetail()
    val isNotDefaultModule: Boolean get() = isInSupportedModule()
    val isTopModuleExcluded: Boolean get() = !isNotExcludedModule()

    val categoryId: Long get() = defaultCategoryId
    /** The card's type as the home click statistics report it: its function module. */
    val type: Long get() = topModuleId
    val resourceId: Long get() = defaultResourceId

    /** Sub-module chosen in the album (not part of the server data). */
    var subModuleId: Long = 0

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly; a new field has to be added to both at
     * the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(author)
        out.writeString(description)
        out.writeString(imageUrl)
        out.writeString(videoUrl)
        out.writeLong(topModuleId)
        out.writeLong(defaultCategoryId)
        out.writeLong(defaultResourceId)
    }

    companion object CREATOR : Parcelable.Creator<CardItemInfo> {
        /**
         * The string fields may be null; writeString and readString carry null through.
         */
        override fun createFromParcel(parcel: Parcel) = CardItemInfo(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
        )

        override fun newArray(size: Int) = arrayOfNulls<CardItemInfo>(size)
    }
}
