package com.cs.bd.jaltanor.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FuncResourceInfo(
    private var mTabId: Long = 0,
    @SerializedName("id")
    private var mId: Long = 0,
    @SerializedName("name")
    var mName: String = "",
    @SerializedName("thumbnail")
    var mThumbnail: String = "",
    @SerializedName("url")
    var mZipUrl: String = "",
    @SerializedName("remark")
    var mRemark: String = "",
    @SerializedName("more_resource")
    var mMore: String = "",
    @SerializedName("pay")
    private var mPay: Boolean = false
) : Parcelable {

    fun getId() = mId

    fun setId(id: Long) {
        this.mId = id
    }

    fun getTabId() = mTabId

    fun setTabId(tabId: Long) {
        this.mTabId = tabId
    }

    fun isPay() = mPay

    override fun describeContents() = 0

    /**
     * The order must match createFromParcel. mTabId goes first, although it is the only
     * unannotated field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(mTabId)
        out.writeLong(mId)
        out.writeString(mName)
        out.writeString(mThumbnail)
        out.writeString(mZipUrl)
        out.writeString(mRemark)
        out.writeString(mMore)
        // Boolean stored as 1 or 0; createFromParcel treats any non-zero value as true.
        out.writeInt(if (mPay) 1 else 0)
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
        )

        override fun newArray(size: Int) = arrayOfNulls<FuncResourceInfo>(size)
    }
}
