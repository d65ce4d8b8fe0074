/*
 * Returns a copy of the float rectangle shifted by an offset; the receiver is not changed.
 */
package com.lormevio.android.base.extensions

import android.graphics.PointF
import android.graphics.RectF

fun RectF.adjusted(dx: Float, dy: Float) = RectF(left + dx, top + dy, right + dx, bottom + dy)

fun RectF.adjusted(offset: PointF) = adjusted(offset.x, offset.y)
