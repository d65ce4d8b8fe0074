/*
 * Extracts a query parameter's raw value from the request URL with a regex.
 */
package com.lormevio.android.base.extensions

import android.webkit.WebResourceRequest

import java.util.regex.Pattern

fun WebResourceRequest.param(name: String): String {

    var ret = ""
    val p = Pattern.compile("[&?]${Pattern.quote(name)}=([^&]*)(?=&|$)")
    val m = p.matcher(url.toString())

    // Each match overwrites ret, so a repeated name yields its last value, and no match yields an
    // empty string.
    while (m.find())
        ret = m.group(1)

    return ret
}
