/*
 * Returns a copy of the rectangle shifted by an offset; the receiver is not changed.
 */
package com.lormevio.android.base.extensions

import android.graphics.Point
import android.graphics.Rect

fun Rect.adjusted(dx: Int, dy: Int) = Rect(left + dx, top + dy, right + dx, bottom + dy)

fun Rect.adjusted(offset: Point) = adjusted(offset.x, offset.y)
