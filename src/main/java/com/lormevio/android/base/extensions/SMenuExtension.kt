/*
 * Finds an item's position by reference identity, returning -1 when the menu lacks it.
 */
package com.lormevio.android.base.extensions

import android.view.Menu
import android.view.MenuItem

fun Menu.indexOf(item: MenuItem): Int {

    for (i in 0 until size()) {

        if (getItem(i) === item) {
            return i
        }
    }

    return -1
}
