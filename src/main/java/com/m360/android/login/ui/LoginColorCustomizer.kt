/*
 * Replaces selected design colors with the login screen's color resources and returns every other
 * color unchanged. customize matches the incoming color against Colors constants. On a match, it
 * resolves a resource to an ARGB value and copies that value into the color. The secondary button
 * colors are looked up by resource name at run time. When those resources are absent, they fall
 * back to a shade of the primary button background or to that background itself.
 */
package com.m360.android.login.ui

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.m360.android.login.R
import com.m360.mobile.design.ColorCustomizer
import com.m360.mobile.design.ColorHelper
import com.m360.mobile.design.Colors
import com.m360.mobile.design.M360Color

class LoginColorCustomizer(private val context: Context) : ColorCustomizer {
    override fun customize(color: M360Color): M360Color {
        return when (color) {
            // Highlight uses the same primary button background resource as buttonPrimary below.
            Colors.highlight -> {
                copyWith(color, R.color.authV2PrimaryButtonBackground)
            }

            Colors.backgroundApp -> {
                copyWith(color, R.color.authBackground)
            }

            Colors.onBackgroundNight -> {
                copyWith(color, R.color.authV2Text)
            }

            Colors.onBackgroundStar -> {
                copyWith(color, R.color.authV2TextLight)
            }

            Colors.buttonPrimary -> {
                copyWith(color, R.color.authV2PrimaryButtonBackground)
            }

            Colors.onButtonPrimary -> {
                copyWith(color, R.color.authV2PrimaryButtonText)
            }

            Colors.buttonSecondary -> {
                // Without the named resource, the background falls back to the "-50" entry of the
                // shades that ColorHelper derives from the primary color.
                getColor("authV2SecondaryButtonBackground")?.let { copyWith(color, it) }
                    ?: copyWith(color, getPrimaryShade("-50"))
            }

            Colors.onButtonSecondary -> {
                getColor("authV2SecondaryButtonText")?.let { copyWith(color, it) }
                    ?: copyWith(color, getPrimaryColor())
            }

            Colors.onButtonTertiary -> {
                copyWith(color, R.color.authV2TextLight)
            }

            Colors.loading -> {
                copyWith(color, R.color.authProgress)
            }

            else -> color
        }
    }

    private fun copyWith(color: M360Color, @ColorRes colorResource: Int): M360Color {
        // getColor returns an Int and toLong sign-extends it: an opaque 0xFF112233 becomes the
        // negative Long 0xFFFFFFFFFF112233.
        val originalColor = ContextCompat.getColor(context, colorResource).toLong()
        return copyWith(color, originalColor)
    }

    private fun copyWith(color: M360Color, value: Long): M360Color {
        // The same value is passed as both arguments of copy.
        return color.copy(
            value,
            value
        )
    }

    @ColorRes
    private fun getColor(resName: String): Int? {
        // getIdentifier returns 0 when the app's package has no color resource of that name, and
        // this is mapped to null so callers can fall back.
        val id = context.resources.getIdentifier(resName, "color", context.packageName)
        return if (id == 0) {
            null
        } else {
            id
        }
    }

    private fun getPrimaryColor(): Long = ContextCompat.getColor(context, R.color.authV2PrimaryButtonBackground).toLong()

    private fun getPrimaryShade(shade: String): Long {
        // toInt undoes the sign extension from getPrimaryColor, so the original ARGB Int reaches
        // getShades.
        val shades = ColorHelper.getShades(getPrimaryColor().toInt())
        // getValue throws NoSuchElementException if the shades map has no entry for the key.
        return shades.getValue(shade).toLong()
    }
}
