/*
 * Holds one media entry's location, type, metadata and selection flag, and carries it between
 * components as a Parcelable. Equality and hashing go by uri when it is set, so two entries with
 * the same uri count as one in sets and maps.
 */
package com.cs.bd.jaltanor.func.album.media

import android.os.Parcel
import android.os.Parcelable

class MediaSelectorFile(
        @JvmField var type: Int = 0,
        var path: String? = null,
        var uri: String? = null,
        var name: String? = null,
        var mimeType: String? = null,
        var selected: Boolean = false,
) : Parcelable {
    var width: Int = 0
    var height: Int = 0
    var duration: Int = 0
    var size: Long = 0
    @JvmField var dateAdded: Long = 0

    /**
     * Reads the fields in exactly the order writeToParcel writes them, including dateAdded before
     * size; changing either method alone misaligns every later field.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        path = parcel.readString()
        uri = parcel.readString()
        name = parcel.readString()
        mimeType = parcel.readString()
        // The flag travels as one byte, 1 for true and 0 for false.
        selected = parcel.readByte() != 0.toByte()
        width = parcel.readInt()
        height = parcel.readInt()
        duration = parcel.readInt()
        dateAdded = parcel.readLong()
        size = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(path)
        parcel.writeString(uri)
        parcel.writeString(name)
        parcel.writeString(mimeType)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(duration)
        parcel.writeLong(dateAdded)
        parcel.writeLong(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * When either uri is null this falls back to Any.equals, so such an entry is equal only to
     * itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is MediaSelectorFile) return false
        if (other.uri == null || uri == null) return super.equals(other)
        return other.uri == uri
    }

    /**
     * A non-null uri returns its own hash straight away, which matches equals; otherwise path,
     * name, mimeType, width, height, duration, dateAdded and size are folded in with the 31
     * multiplier, and null strings count as 0.
     */
    override fun hashCode(): Int {
        uri?.let { return it.hashCode() }
        var result = path?.hashCode() ?: 0
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + duration
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaSelectorFile> = object : Parcelable.Creator<MediaSelectorFile> {
            override fun createFromParcel(parcel: Parcel): MediaSelectorFile {
                return MediaSelectorFile(parcel)
            }

            override fun newArray(size: Int): Array<MediaSelectorFile?> {
                return arrayOfNulls(size)
            }
        }
    }

}
