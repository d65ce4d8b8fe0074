/*
 * Both extensions let the window lay out full screen behind the system bars, hide the navigation
 * bar and clear both bar colours; only the immersive flag differs.
 */
package com.lormevio.android.base.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View

fun Activity.immersive() {

    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_IMMERSIVE


    window.navigationBarColor = Color.TRANSPARENT
    window.statusBarColor = Color.TRANSPARENT
}

fun Activity.immersiveSticky() {

    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        // With the sticky flag a swipe shows hidden bars only for a moment; with the plain flag
        // they stay visible.
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    window.navigationBarColor = Color.TRANSPARENT
    window.statusBarColor = Color.TRANSPARENT
}
