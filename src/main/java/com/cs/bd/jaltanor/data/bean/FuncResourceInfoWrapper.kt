/*
 * Pairs a FuncResourceInfo with a sticker flag and parcels both: the resource's own fields go
 * first, then the flag as 1 or 0, and createFromParcel reads them back in that same order.
 */
package com.cs.bd.jaltanor.data.bean

import android.os.Parcel
import android.os.Parcelable

data class FuncResourceInfoWrapper(
    var resource: FuncResourceInfo,
    private val isSticker: Boolean,
) : Parcelable {

    fun isSticker() = isSticker

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        resource.writeToParcel(out, flags)
        out.writeInt(if (isSticker) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FuncResourceInfoWrapper> {
        /**
         * Delegating to FuncResourceInfo.CREATOR consumes exactly the fields that FuncResourceInfo
         * wrote, which leaves the parcel positioned at the flag.
         */
        override fun createFromParcel(parcel: Parcel) = FuncResourceInfoWrapper(
            FuncResourceInfo.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<FuncResourceInfoWrapper>(size)
    }
}
