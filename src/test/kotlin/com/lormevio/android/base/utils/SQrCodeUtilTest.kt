/*
 * Checks that createQrCode draws a square two-colour code that decodeQrCode reads back, paints a
 * logo over the centre, follows the shared colours, and gives null on failure.
 */
package com.lormevio.android.base.utils

import android.graphics.Bitmap
import android.graphics.Color

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SQrCodeUtilTest {

    private val text = "héllo 二维码"

    /**
     * Collects the distinct ARGB values of every pixel.
     */
    private fun colors(bitmap: Bitmap) =
        IntArray(bitmap.width * bitmap.height).also {
            bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        }.toSet()

    @Test
    fun createAndDecode() {

        val image = SQrCodeUtil.createQrCode(text, 200)!!
        assertEquals(200, image.width)
        assertEquals(200, image.height)
        // Exactly the two configured colours, with no intermediate shades.
        assertEquals(setOf(SQrCodeUtil.pixelColor, SQrCodeUtil.bgColor), colors(image))
        assertEquals(text, SQrCodeUtil.decodeQrCode(image))
    }

    @Test
    fun logoFillsTheCentreFifth() {

        val logo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val image = SQrCodeUtil.createQrCode(text, 250, logo)!!
        // At size 250 the centre fifth is 50 pixels from 100 to 150, so 101 and 148 lie inside it
        // and the 10-pixel logo was scaled up to fill it.
        assertEquals(Color.RED, image.getPixel(101, 101))
        assertEquals(Color.RED, image.getPixel(148, 148))
        assertEquals(SQrCodeUtil.bgColor, image.getPixel(0, 0))
        assertEquals(text, SQrCodeUtil.decodeQrCode(image))
    }

    @Test
    fun colorsApplyToLaterCodes() {

        // bgColor and pixelColor are shared state kept across calls, so they are saved here and
        // restored in finally for the other tests.
        val (bg, pixel) = SQrCodeUtil.bgColor to SQrCodeUtil.pixelColor
        SQrCodeUtil.bgColor = Color.YELLOW
        SQrCodeUtil.pixelColor = Color.BLUE
        try {
            assertEquals(setOf(Color.BLUE, Color.YELLOW), colors(SQrCodeUtil.createQrCode(text, 100)!!))
        } finally {
            SQrCodeUtil.bgColor = bg
            SQrCodeUtil.pixelColor = pixel
        }
    }

    @Test
    fun failuresGiveNull() {

        // A blank bitmap holds no code.
        assertNull(SQrCodeUtil.decodeQrCode(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        // Too long for the largest version at level H.
        assertNull(SQrCodeUtil.createQrCode("x".repeat(3000), 100))
    }
}
