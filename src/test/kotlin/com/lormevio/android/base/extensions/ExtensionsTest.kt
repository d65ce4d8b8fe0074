/*
 * Checks the Activity, Menu, Path, Rect and WebResourceRequest extensions under Robolectric,
 * comparing each result, or the window state it leaves, with exact values.
 */
package com.lormevio.android.base.extensions

import android.app.Activity
import android.graphics.Color
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.PopupMenu

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own activity and window flags do
     * not carry over.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Both immersive modes share the stable, fullscreen-layout and hidden-navigation flags and
     * transparent bars; only the immersive flag passed in differs.
     */
    private fun assertImmersive(flag: Int) {

        assertEquals(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or flag,
            activity.window.decorView.systemUiVisibility
        )
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        assertEquals(Color.TRANSPARENT, activity.window.navigationBarColor)
    }

    @Test
    fun immersive() {

        activity.immersive()
        assertImmersive(View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    @Test
    fun immersiveSticky() {

        activity.immersiveSticky()
        assertImmersive(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    @Test
    fun menuIndexOf() {

        val menu = PopupMenu(activity, View(activity)).menu
        val first = menu.add("a")
        val second = menu.add("b")
        // Same title in another menu: lookup goes by the item itself, not its text, so this gives
        // -1.
        val other = PopupMenu(activity, View(activity)).menu.add("a")

        assertEquals(0, menu.indexOf(first))
        assertEquals(1, menu.indexOf(second))
        assertEquals(-1, menu.indexOf(other))
    }

    @Test
    fun pathLogo() {

        val bounds = RectF()
        Path().logo().computeBounds(bounds, true)
        assertEquals(RectF(-140f, -140f, 140f, 140f), bounds)
        Path().logo(2f).computeBounds(bounds, true)
        // Scale multiplies every coordinate: 140 at scale 1 becomes 280 at scale 2.
        assertEquals(RectF(-280f, -280f, 280f, 280f), bounds)

        // The head is a ring: its hole is outside the figure.
        val region = Region().apply { setPath(Path().logo(), Region(-200, -200, 200, 200)) }
        // The clip region is wider than the 280-wide figure, so nothing is cut; (0, -70) falls in
        // the hole and (0, -130) on the ring.
        assertFalse(region.contains(0, -70))
        assertTrue(region.contains(0, -130))
    }

    @Test
    fun rectAdjusted() {

        val rect = Rect(1, 2, 3, 4)
        assertEquals(Rect(11, 22, 13, 24), rect.adjusted(10, 20))
        assertEquals(Rect(-9, -18, -7, -16), rect.adjusted(Point(-10, -20)))
        // adjusted returns a moved copy; the receiver keeps its values.
        assertEquals(Rect(1, 2, 3, 4), rect)
    }

    @Test
    fun rectFAdjusted() {

        val rect = RectF(1f, 2f, 3f, 4f)
        assertEquals(RectF(1.5f, 4f, 3.5f, 6f), rect.adjusted(0.5f, 2f))
        assertEquals(RectF(-9f, -18f, -7f, -16f), rect.adjusted(PointF(-10f, -20f)))
        assertEquals(RectF(1f, 2f, 3f, 4f), rect)
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun webResourceRequestParam() {

        // Values come back still percent-encoded, a missing key gives an empty string, and a key
        // must equal a whole name: x does not match x.y, x*y is no pattern, and a does not match
        // ba.
        val request = request("http://h/p?q=a%20b&x.y=1&ba=1")
        assertEquals("a%20b", request.param("q"))
        assertEquals("", request.param("d"))
        assertEquals("", request.param("x"))
        assertEquals("", request.param("x*y"))
        assertEquals("", request.param("a"))
    }

    @Test
    fun webResourceRequestParamRepeated() {

        // With a repeated key the last value wins, even with other parameters between.
        assertEquals("2", request("http://h/p?a=1&a=2").param("a"))
        assertEquals("3", request("http://h/p?a=1&b=x&a=3").param("a"))
    }
}
