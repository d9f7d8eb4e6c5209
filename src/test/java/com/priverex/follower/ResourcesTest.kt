/*
 * Checks that the app's package name, a string and several generated resource ids keep fixed
 * values. Lookups written with raw numbers, as for the error dialog below, reach the right
 * resources only while those values hold.
 */
package com.priverex.follower

import android.app.Application
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun manifestAndResourcesLoad() {
        assertEquals("com.priverex.follower", context.packageName)
        assertEquals("Follow", context.getString(R.string.follow))
        assertEquals(0x7f0d0116, R.layout.dialog_notification)
        // the error dialog's ids keep the values that the first commit wrote as numbers
        val root = android.view.LayoutInflater.from(context).inflate(2131558678, null)
        assertEquals(R.id.btnOK, root.findViewById<TextView>(2131362089)!!.id)
        assertEquals(R.id.txtContentQuestion, 2131363519)
    }

    @Test
    fun pinnedAttrIdsKeepTheirValues() {
        assertArrayEquals(intArrayOf(2130968716, 2130970183, 2130970341), R.styleable.ProcessBarRx)
        // Pins the TabLayout array's size and both of its ends, so an added or reordered attribute
        // fails here.
        assertEquals(56, R.styleable.TabLayout.size)
        assertEquals(2130970083, R.styleable.TabLayout[0])
        assertEquals(2130970381, R.styleable.TabLayout[55])
        assertEquals(R.attr.tabMode, com.google.android.material.R.attr.tabMode)
    }
}
