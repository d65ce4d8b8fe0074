/*
 * Exercises the library as an app would under Robolectric: builds a 300-pixel QR code with a red
 * logo, decodes it, and prints the bounds of a logo path at scale 2; nothing is asserted.
 */
package com.lormevio.android.base

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF

import com.lormevio.android.base.extensions.logo
import com.lormevio.android.base.utils.SQrCodeUtil

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Uses the library as an app would, with Robolectric as the device: run by `mvn -B test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner::class)
class Example {

    @Test
    fun run() {

        val logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The !! turns a failed, null result into an exception that stops the run.
        val code = SQrCodeUtil.createQrCode("Hello, 二维码", 300, logo)!!
        println("QR code ${code.width}x${code.height}, decoded: ${SQrCodeUtil.decodeQrCode(code)}")

        val bounds = RectF()
        Path().logo(2f).computeBounds(bounds, true)
        println("Path().logo(2f) bounds: $bounds")
    }
}
