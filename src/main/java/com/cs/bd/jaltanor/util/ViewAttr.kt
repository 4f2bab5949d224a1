/*
 * Carries a view's position and size as four ints across a Parcel, so they can pass between
 * Android components.
 */
package com.cs.bd.jaltanor.util

import android.os.Parcel
import android.os.Parcelable

class ViewAttr : Parcelable {
    @JvmField var x = 0
    @JvmField var y = 0
    @JvmField var width = 0
    @JvmField var height = 0

    constructor()

    /**
     * Reads the fields in the same order that writeToParcel writes them; if either order changes,
     * the fields are restored into the wrong properties.
     */
    internal constructor(parcel: Parcel) {
        x = parcel.readInt()
        y = parcel.readInt()
        width = parcel.readInt()
        height = parcel.readInt()
    }

    override fun writeToParcel(
        parcel: Parcel,
        flag: Int
    ) {
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ViewAttrCreator : Parcelable.Creator<ViewAttr> {
        override fun createFromParcel(parcel: Parcel): ViewAttr? {
            return ViewAttr(parcel)
        }

        override fun newArray(size: Int): Array<ViewAttr?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds a ViewAttr from a
     * Parcel.
     */
    companion object {
        @JvmField
        val CREATOR = ViewAttrCreator()
    }
}
