/*
 * Holds a cartoon effect's name, style and background frame id, read from JSON under the Gson
 * names and passed between Android components as a Parcelable.
 */
package com.cs.bd.jaltanor.data.bean.cartoon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartoonEFBean(
    @SerializedName("filter_codeid2")
    private var name: String,
    @SerializedName("filter_cartoon")
    var style: Int,
    @SerializedName("filter_codeid")
    var bgFrameId: Int
) : Parcelable {

    /**
     * Gives an empty name and zero ids when no values are supplied.
     */
    constructor() : this("", 0, 0)

    /** The values the cartoon request sends, under the page's names: style and background frame. */
    val hair: Int get() = style
    val face: Int get() = bgFrameId

    override fun describeContents(): Int = 0

    /**
     * Writes name, style and bgFrameId in that order, and createFromParcel reads them back in the
     * same order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(style)
        dest.writeInt(bgFrameId)
    }

    companion object CREATOR : Parcelable.Creator<CartoonEFBean> {
        override fun createFromParcel(parcel: Parcel): CartoonEFBean {
            return CartoonEFBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CartoonEFBean?> {
            return arrayOfNulls(size)
        }
    }
}
