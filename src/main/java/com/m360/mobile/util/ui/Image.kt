package com.m360.mobile.util.ui

import android.widget.ImageView
import coil3.load
import coil3.dispose

/**
 * An image to show, by its URL.
 */
data class Image(val url: String)

/**
 * Loads the image into this view; null clears it.
 */
fun ImageView.setImage(image: Image?) {
    if (image == null) {
        dispose()
        setImageDrawable(null)
    } else {
        load(image.url)
    }
}
