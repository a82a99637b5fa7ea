/*
 * Recolours a fixed set of design tokens with the app's custom colour resource and returns every
 * other colour unchanged; customize chooses which light or dark variant each token replaces, and
 * the private copy helper turns the resource id into a colour value.
 */
package com.m360.android.util

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.m360.android.R
import com.m360.mobile.design.ColorCustomizer
import com.m360.mobile.design.Colors
import com.m360.mobile.design.M360Color

class CustomAppColorCustomizer(private val context: Context) : ColorCustomizer {
    @SuppressLint("UseKtx")
    override fun customize(color: M360Color): M360Color {
        val colorResource = R.color.customColorLight
        return when (color) {
            // The first argument replaces the light variant and the second the dark; a null or
            // omitted argument keeps the existing value.
            Colors.highlight -> color.copy(colorResource, colorResource)
            Colors.buttonPrimary -> color.copy(colorResource)
            // Only the dark variant changes here, unlike the light-only cases around it.
            Colors.onButtonPrimary -> color.copy(null, colorResource)
            Colors.onButtonSecondary -> color.copy(colorResource)
            Colors.onButtonTertiary -> color.copy(colorResource)
            Colors.tabBarSelected -> color.copy(colorResource, colorResource)
            Colors.selected -> color.copy(colorResource, colorResource)
            Colors.buttonLinkUnderline -> color.copy(colorResource, colorResource)
            else -> color
        }
    }

    /**
     * The named light and dark arguments inside resolve to the member copy, which receives colours
     * read through ContextCompat and widened to Long.
     */
    @SuppressLint("UseKtx")
    private fun M360Color.copy(
        lightColorRes: Int? = null,
        darkColorRes: Int? = null,
    ): M360Color =
        copy(
            light = lightColorRes?.let { ContextCompat.getColor(context, it).toLong() } ?: light,
            dark = darkColorRes?.let { ContextCompat.getColor(context, it).toLong() } ?: dark,
        )
}
