/*
 * Encodes text into a square QR bitmap with ZXing, optionally stretching a logo over its middle
 * fifth, and decodes bitmaps back to text. createQrCode paints the writer's bit matrix in the
 * shared colours, then passes the result to addLogo. decodeQrCode(Bitmap) converts pixels to a
 * binarized bitmap and delegates to the BinaryBitmap overload. A writer failure or any decode
 * failure is printed and returned as null.
 */
package com.lormevio.android.base.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.webkit.JavascriptInterface

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.WriterException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import java.util.HashMap
import java.util.Hashtable

/**
 * 生成二维码工具类
 **/
object SQrCodeUtil {


    /**
     * Shared, mutable ARGB colours that every later createQrCode call reads.
     */
    var bgColor = 0xffffffff.toInt()
    var pixelColor = 0xff000000.toInt()


    /**
     * 生成二维码图片
     *
     * @param contents 二维码文字内容
     * @param size 二维码图片长&宽
     * @param logo 二维码图片中心logo
     *
     * @return Bitmap
     */
    @JavascriptInterface
    fun createQrCode(
        contents: String,
        size: Int,
        logo: Bitmap? = null
    ): Bitmap? = try {

        val hints = Hashtable<EncodeHintType, Any>()
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8")
        // Level H still reads with roughly 30% of the code damaged, which leaves room for a logo
        // covering the centre 4% of the area.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)

        val matrix = QRCodeWriter()
            .encode(contents, BarcodeFormat.QR_CODE, size, size, hints)

        var image = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        // Pixels are set one at a time: a size of 400 means 160,000 setPixel calls.
        for (y in 0 until size)
            for (x in 0 until size)
                if (matrix.get(x, y))
                    image.setPixel(x, y, pixelColor)
                else
                    image.setPixel(x, y, bgColor)

        logo?.let {
            // addLogo returns a new bitmap, so image is reassigned to it.
            image = addLogo(image, logo)
        }

        image

    } catch (e: WriterException) {
        e.printStackTrace()
        null
    }

    /**
     * 二维码解码
     *
     * @param bitmap 二维码图片
     *
     * @return text
     */
    fun decodeQrCode(
        bitmap: Bitmap
    ): String? {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        // A stride equal to width fills pixels row by row, which is the layout RGBLuminanceSource
        // expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val luminanceSource = RGBLuminanceSource(width, height, pixels)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(luminanceSource))
        return decodeQrCode(binaryBitmap)
    }

    /**
     * 二维码解码
     *
     * @param binaryBitmap 二维码图片
     *
     * @return text
     */
    fun decodeQrCode(
        binaryBitmap: BinaryBitmap
    ): String? = try {

        val hints = HashMap<DecodeHintType, Any>()

        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        hints[DecodeHintType.TRY_HARDER] = true
        // TRY_HARDER spends more time searching, and POSSIBLE_FORMATS limits decoding to QR.
        hints[DecodeHintType.POSSIBLE_FORMATS] = BarcodeFormat.QR_CODE

        QRCodeReader()
            .decode(binaryBitmap, hints)
            .text
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }


    /**
     * 添加Logo到二维码中心
     *
     * @param src 来源二维码图片
     * @param logo logo
     *
     * @return Bitmap
     */
    private fun addLogo(
        src: Bitmap,
        logo: Bitmap
    ): Bitmap {
        val srcWidth = src.width
        val srcHeight = src.height
        val logoWidth = logo.width
        val logoHeight = logo.height

        // Drawing onto a fresh bitmap leaves src untouched.
        val ret = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(ret)
        canvas.drawBitmap(src, 0f, 0f, null)
        // The logo is stretched into the middle fifth whatever its aspect ratio: on a 500-pixel
        // code it fills (200,200) to (300,300).
        canvas.drawBitmap(
            logo, Rect(0, 0, logoWidth, logoHeight), RectF(
                srcWidth * 2 / 5f,
                srcHeight * 2 / 5f,
                srcWidth * 3 / 5f,
                srcHeight * 3 / 5f
            ), null
        )
        return ret
    }

}
