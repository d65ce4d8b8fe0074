/*
 * Builds a figure from four subpaths: a ring head, a pointed body and two mirrored side shapes.
 * Every coordinate and offset is multiplied by zoom. The figure goes into a new path, and the
 * receiver is left unchanged.
 */
package com.lormevio.android.base.extensions

import android.graphics.Path

fun Path.logo(zoom: Float = 1f): Path {

    val headPath = Path().apply {

        Path().apply {

            addCircle(
                0f * zoom, 20f * zoom, 30f * zoom,
                Path.Direction.CCW
            )
        }.let {

            // Inside let, this is still the outer path, so the big circle is added to the head
            // path and the small circle arrives as it.
            addCircle(
                0f * zoom, 0f * zoom, 50f * zoom,
                Path.Direction.CCW
            )

            // The inner circle's top is at y -10 against the outer's -50, leaving a 40-unit band
            // at the top. Both bottoms reach y 50, so the band thins to nothing there.
            op(it, Path.Op.DIFFERENCE)
        }
    }

    val bodyPath = Path().apply {

        // Relative steps from the origin visit (40,-20), (40,90), (30,120), (0,160), (-30,120),
        // (-40,90) and (-40,-20). The shape is symmetric about x 0, with its tip at y 160.
        rLineTo(40f * zoom, -20f * zoom)
        rLineTo(0f * zoom, 110f * zoom)
        rLineTo(-10f * zoom, 30f * zoom)
        rLineTo(-30f * zoom, 40f * zoom)
        rLineTo(-30f * zoom, -40f * zoom)
        rLineTo(-10f * zoom, -30f * zoom)
        rLineTo(0f * zoom, -110f * zoom)

        close()
    }

    val leftPath = Path().apply {

        // From the origin the points run (0,120), (20,170), (-70,110), (-80,80), (-30,105),
        // (-30,85), (-80,60), (-80,20), (-30,45), (-30,25), (-80,0) and (-80,-40).
        rLineTo(0f * zoom, 120f * zoom)
        rLineTo(20f * zoom, 50f * zoom)

        rLineTo(-90f * zoom, -60f * zoom)
        rLineTo(-10f * zoom, -30f * zoom)
        rLineTo(50f * zoom, 25f * zoom)

        rLineTo(0f * zoom, -20f * zoom)

        rLineTo(-50f * zoom, -25f * zoom)
        rLineTo(0f * zoom, -40f * zoom)
        rLineTo(50f * zoom, 25f * zoom)

        rLineTo(0f * zoom, -20f * zoom)

        rLineTo(-50f * zoom, -25f * zoom)
        rLineTo(0f * zoom, -40f * zoom)

        close()
    }

    // Mirrors leftPath: every x step has its sign flipped and every y step is the same.
    val rightPath = Path().apply {

        rLineTo(0f * zoom, 120f * zoom)
        rLineTo(-20f * zoom, 50f * zoom)

        rLineTo(90f * zoom, -60f * zoom)
        rLineTo(10f * zoom, -30f * zoom)
        rLineTo(-50f * zoom, 25f * zoom)

        rLineTo(0f * zoom, -20f * zoom)

        rLineTo(50f * zoom, -25f * zoom)
        rLineTo(0f * zoom, -40f * zoom)
        rLineTo(-50f * zoom, 25f * zoom)

        rLineTo(0f * zoom, -20f * zoom)

        rLineTo(50f * zoom, -25f * zoom)
        rLineTo(0f * zoom, -40f * zoom)

        close()
    }

    return Path().apply {
        // With zoom 1 the head ring spans y -140 to -40, and the body runs from y -20 to its tip
        // at 140.
        addPath(headPath, 0f * zoom, -90f * zoom)
        addPath(bodyPath, 0f * zoom, -20f * zoom)
        addPath(leftPath, -60f * zoom, -50f * zoom)
        addPath(rightPath, 60f * zoom, -50f * zoom)
    }
}
