/*
 * Draws ProcessBarRx into a canvas that records each rounded rectangle instead of painting it, so
 * the test can read the track and the filled bar as right-edge and colour pairs. The bar gets its
 * colours from a built attribute set and is laid out 200 pixels wide. It is then stepped through
 * progress values, a failure and a completion.
 */
package com.priverex.follower.view

import android.app.Application
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.priverex.follower.R
import com.priverex.follower.view.viewcustom.ProcessBarRx
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProcessBarRxTest {

    /** Keeps the bars drawn: right edge and colour of each rounded rectangle. */
    private class RecordingCanvas : Canvas() {
        val bars = arrayListOf<Pair<Float, Int>>()

        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
            bars.add(rect.right to paint.color)
        }
    }

    /**
     * Each call draws into a new recorder, so the list holds only that frame's bars, track first.
     */
    private fun ProcessBarRx.drawn(): List<Pair<Float, Int>> = RecordingCanvas().also { draw(it) }.bars

    @Test
    fun barShowsTheDonePartInItsColourAndRedOnFailure() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.barBackground, "#FF888888")
            .addAttribute(R.attr.barProgressColor, "#FF00FF00")
            .build()
        val bar = ProcessBarRx(RuntimeEnvironment.getApplication(), attrs)
        // A width of 200 makes each percent 2 pixels wide.
        bar.layout(0, 0, 200, 8)
        val track = 200f to Color.parseColor("#FF888888")
        val green = Color.parseColor("#FF00FF00")

        assertEquals(listOf(track), bar.drawn())
        bar.setProcess(25)
        // The track, plus a fill ending at 25 × 200 / 100 = 50 in the progress colour.
        assertEquals(listOf(track, 50f to green), bar.drawn())
        // out-of-range values stop at the ends
        bar.setProcess(150)
        assertEquals(listOf(track, 200f to green), bar.drawn())
        bar.setProcess(-3)
        // A negative value is held at 0, and then no fill is drawn at all, not even a zero-width
        // one.
        assertEquals(listOf(track), bar.drawn())
        // a failure keeps the done part, in red; the next step or completion brings the colour back
        bar.setProcess(40)
        bar.setProcessFail()
        // 40 percent ends at 80. A failure keeps that width and only changes the colour.
        assertEquals(listOf(track, 80f to Color.RED), bar.drawn())
        bar.setProcessComplete()
        // Completion fills the whole width in the progress colour.
        assertEquals(listOf(track, 200f to green), bar.drawn())
    }
}
