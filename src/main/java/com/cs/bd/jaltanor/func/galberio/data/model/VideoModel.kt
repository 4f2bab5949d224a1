package com.cs.bd.jaltanor.func.galberio.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One video of the device's MediaStore (the seven columns the album reads); the file itself is
 * both the local path to play and the image the album loads as its thumbnail.
 */
data class VideoModel(
    val id: Long,
    val path: String,
    val name: String?,
    val resolution: String?,
    val size: Long,
    val duration: Long,
    val dateModified: Long
) : Parcelable {

    val localPath: String get() = path

    @JvmField
    val thumbImage: String = path

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(path)
        out.writeString(name)
        out.writeString(resolution)
        out.writeLong(size)
        out.writeLong(duration)
        out.writeLong(dateModified)
    }

    companion object CREATOR : Parcelable.Creator<VideoModel> {
        override fun createFromParcel(parcel: Parcel) = VideoModel(
            parcel.readLong(), parcel.readString()!!, parcel.readString(), parcel.readString(),
            parcel.readLong(), parcel.readLong(), parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<VideoModel>(size)
    }
}
