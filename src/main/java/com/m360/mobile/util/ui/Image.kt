/*
 * An image referenced by URL. The ImageView extension loads it with Coil, or for null cancels any
 * pending load and clears the drawable.
 */
package com.m360.mobile.util.ui

import android.widget.ImageView
import coil3.load
import coil3.dispose

data class Image(val url: String)

fun ImageView.setImage(image: Image?) {
    if (image == null) {
        dispose()
        setImageDrawable(null)
    } else {
        load(image.url)
    }
}
