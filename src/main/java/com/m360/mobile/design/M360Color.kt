package com.m360.mobile.design

import kotlin.properties.ReadOnlyProperty

/**
 * A colour with its light-theme and dark-theme values, as 0xAARRGGBB.
 *
 * Not a data class: several palette entries hold the same values, and customizers tell them apart
 * by identity.
 */
class M360Color(val light: Long, val dark: Long) {
    fun copy(light: Long = this.light, dark: Long = this.dark): M360Color = M360Color(light, dark)

    override fun toString(): String = "M360Color(light=${light.toString(16)}, dark=${dark.toString(16)})"
}

/**
 * One M360Color per call, returned by every read of the delegated property.
 */
fun m360Color(light: Long, dark: Long): ReadOnlyProperty<Any?, M360Color> {
    val color = M360Color(light, dark)
    return ReadOnlyProperty { _, _ -> color }
}

fun interface ColorCustomizer {
    fun customize(color: M360Color): M360Color
}

object ColorHelper {
    private val LIGHT_SHADES = mapOf("-50" to 0.95f, "-100" to 0.9f, "-200" to 0.7f, "-300" to 0.5f, "-400" to 0.25f)
    private val DARK_SHADES = mapOf("-600" to 0.15f, "-700" to 0.3f, "-800" to 0.45f, "-900" to 0.6f)

    /**
     * Shades of an ARGB colour keyed "-50" to "-900": "-500" is the colour itself, lower keys mix
     * it with white and higher ones with black.
     */
    fun getShades(color: Int): Map<String, Int> =
        LIGHT_SHADES.mapValues { mix(color, 0xFF, it.value) } +
            ("-500" to color) +
            DARK_SHADES.mapValues { mix(color, 0x00, it.value) }

    private fun mix(color: Int, target: Int, ratio: Float): Int {
        fun channel(shift: Int): Int {
            val value = (color shr shift) and 0xFF
            return (value + (target - value) * ratio).toInt() shl shift
        }
        return (color and 0xFF000000.toInt()) or channel(16) or channel(8) or channel(0)
    }
}
