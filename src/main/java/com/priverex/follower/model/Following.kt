/*
 * Room row of the following table that can also travel in a Bundle. writeToParcel and
 * createFromParcel must handle the eight fields in the same order, which is constructor order.
 * writeValue and readValue carry the nullable Long and Boolean fields with a type marker, so nulls
 * survive the round trip.
 */
package com.priverex.follower.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Stored in following: the accounts the signed-in user follows. myId is the generated key; the unique index on id keeps one row per account id.
 * Parcelable, so that DialogProcess can take the accounts to unfollow in its arguments.
 */
@Keep
@Entity(tableName = "following", indices = [Index(value = ["id"], unique = true)])
data class Following(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "myId")
    var myId: Long? = null,
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "username")
    var username: String? = null,
    @ColumnInfo(name = "fullName")
    var fullName: String? = null,
    @ColumnInfo(name = "profilePicUrl")
    var profilePicUrl: String? = null,
    @ColumnInfo(name = "followedByViewer")
    var followedByViewer: Boolean? = null,
    @ColumnInfo(name = "requestedByViewer")
    var requestedByViewer: Boolean? = null,
    @ColumnInfo(name = "is_load")
    var isLoad: Boolean? = null
) : Parcelable {
    /**
     * A new column must be added both here and in createFromParcel at the same position, or every
     * later field is read into the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(myId)
        dest.writeValue(id)
        dest.writeString(username)
        dest.writeString(fullName)
        dest.writeString(profilePicUrl)
        dest.writeValue(followedByViewer)
        dest.writeValue(requestedByViewer)
        dest.writeValue(isLoad)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcelable classes need.
     */
    companion object CREATOR : Parcelable.Creator<Following> {
        private val loader = Following::class.java.classLoader

        /**
         * Example: a Following with id 5 and username "a", everything else null, is written as
         * null, 5L, "a" and five nulls. It reads back as an equal object, because data class
         * equality compares all eight fields.
         */
        override fun createFromParcel(source: Parcel) = Following(
            source.readValue(loader) as Long?, source.readValue(loader) as Long?,
            source.readString(), source.readString(), source.readString(),
            source.readValue(loader) as Boolean?, source.readValue(loader) as Boolean?, source.readValue(loader) as Boolean?
        )

        override fun newArray(size: Int) = arrayOfNulls<Following>(size)
    }
}
