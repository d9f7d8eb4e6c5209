/*
 * Checks that the list of accounts given to DialogProcess for bulk unfollow comes back equal after
 * its arguments Bundle goes through a Parcel.
 */
package com.priverex.follower.view

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import com.priverex.follower.model.Following
import com.priverex.follower.view.dialog.DialogProcess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainScreenTest {

    @Test
    fun bulkUnfollowListSurvivesTheDialogArguments() {
        // One entry sets every field and the other only the leading ones, so both set and default
        // fields are compared.
        val list = arrayListOf(Following(1, 11, "ann", null, "pic", true, null, false), Following(2, 12, "bob"))
        val arguments = DialogProcess.newInstance(list).requireArguments()
        // parcelled as when the dialog is re-created
        val parcel = Parcel.obtain()
        // The Bundle is written, rewound to position 0 and read back as a new Bundle. Its class
        // loader is set to the model's so that the Following entries can be unparcelled.
        arguments.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = Following::class.java.classLoader }
        parcel.recycle()
        var received: List<Following>? = null
        DialogProcess.receiverData(restored) { received = it }
        assertEquals(list, received)
    }
}
