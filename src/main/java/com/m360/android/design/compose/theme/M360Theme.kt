/*
 * Compose theme layer. M360Theme provides a colour set chosen by the system dark setting and
 * adjusted by an optional ColorCustomizer, and the M360Theme object reads it back during
 * composition. Composables outside M360Theme get light, uncustomised colours. The typography local
 * is private and never provided, so every caller reads the default M360Typography.
 */
package com.m360.android.design.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.m360.mobile.design.ColorCustomizer
import com.m360.mobile.design.Colors
import com.m360.mobile.design.M360Color
import org.koin.mp.KoinPlatformTools

class M360Colors(private val isDark: Boolean, private val customizer: ColorCustomizer) {
    /**
     * Each getter recomputes its colour on every read: the customizer maps the base colour first,
     * then the dark or light value is taken from the result.
     */
    private fun color(color: M360Color): Color = customizer.customize(color).let { Color(if (isDark) it.dark else it.light) }

    val backgroundApp get() = color(Colors.backgroundApp)
    val backgroundWhite get() = color(Colors.backgroundWhite)
    val onBackgroundNight get() = color(Colors.onBackgroundNight)
    val onBackgroundStar get() = color(Colors.onBackgroundStar)
    val onBackgroundBairro get() = color(Colors.onBackgroundBairro)
    val foregroundNeutralBold get() = color(Colors.foregroundNeutralBold)
    val foregroundNeutralDefault get() = color(Colors.foregroundNeutralDefault)
    val foregroundNeutralSubtle get() = color(Colors.foregroundNeutralSubtle)
    val highlight get() = color(Colors.highlight)
}

class M360Typography {
    val label = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    val bodyBold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val bodyRegular = TextStyle(fontSize = 16.sp)
    val mediumCaptionRegular = TextStyle(fontSize = 14.sp)
}

/**
 * Fallback used when no M360Theme is above the caller: the light palette with an identity
 * customizer.
 */
private val LocalM360Colors = staticCompositionLocalOf { M360Colors(false) { it } }
private val LocalM360Typography = staticCompositionLocalOf { M360Typography() }

@Composable
fun M360Theme(content: @Composable () -> Unit) {
    val isDark = isSystemInDarkTheme()
    // The colour set is rebuilt only when the system dark setting changes.
    val colors = remember(isDark) {
        // Calling getOrNull on the context avoids a failure when Koin has not been started. An
        // identity customizer is used when no ColorCustomizer is defined.
        M360Colors(isDark, KoinPlatformTools.defaultContext().getOrNull()?.getOrNull<ColorCustomizer>() ?: ColorCustomizer { it })
    }
    CompositionLocalProvider(LocalM360Colors provides colors, content = content)
}

object M360Theme {
    val colors: M360Colors
        /**
         * Read-only composable getter that returns the nearest provided value without starting a
         * restart scope.
         */
        @Composable @ReadOnlyComposable get() = LocalM360Colors.current

    val typography: M360Typography
        @Composable @ReadOnlyComposable get() = LocalM360Typography.current
}
