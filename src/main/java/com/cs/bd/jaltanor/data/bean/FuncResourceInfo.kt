package com.cs.bd.jaltanor.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FuncResourceInfo(
    var tabId: Long = 0,
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("thumbnail")
    var thumbnail: String = "",
    @SerializedName("url")
    var zipUrl: String = "",
    @SerializedName("remark")
    var remark: String = "",
    @SerializedName("more_resource")
    var more: String = "",
    @SerializedName("pay")
    private var mPay: Boolean = false
) : Parcelable {

    fun isPay() = mPay

    /** A paid resource is the locked one the unlock clicks offer to unlock. */
    fun isLocked() = mPay

    /** The category of a resource is the tab it is listed under. */
    val categoryId: Long get() = tabId

    /** The zip of the resource, under the name the effect page uses. */
    val downloadUrl: String get() = zipUrl

    /** The preview picture of the resource. */
    val imageUrl: String get() = thumbnail


    override fun describeContents() = 0

    /**
     * The order must match createFromParcel. tabId goes first, although it is the only
     * unannotated field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(tabId)
        out.writeLong(id)
        out.writeString(name)
        out.writeString(thumbnail)
        out.writeString(zipUrl)
        out.writeString(remark)
        out.writeString(more)
        // Boolean stored as 1 or 0; createFromParcel treats any non-zero value as true.
        out.writeInt(if (mPay) 1 else 0)
        out.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<FuncResourceInfo> {
        override fun createFromParcel(parcel: Parcel) = FuncResourceInfo(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
        ).apply { type = parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<FuncResourceInfo>(size)
    }

    /** The resource's kind as the server lists it (logged with effect clicks). */
    @SerializedName("type")
    var type: Int = 0

    fun getResourceId(): Long = id

    /** The card (category) a resource is listed under, logged with its id. */
    fun getCardId(): Long = tabId
}
