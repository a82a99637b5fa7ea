/*
 * Checks how the two color customizers map design-system Colors onto app color resources. Each
 * customize call returns the entry with some shades replaced, or the very same instance when the
 * entry is not one the customizer handles.
 */
package com.m360.android.util

import androidx.core.content.ContextCompat
import com.m360.android.login.ui.LoginColorCustomizer
import com.m360.mobile.design.ColorHelper
import com.m360.mobile.design.Colors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColorCustomizersTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * ContextCompat returns an Int ARGB color, which is widened to Long to compare with the shades
     * in Colors.
     */
    private fun color(id: Int) = ContextCompat.getColor(context, id).toLong()

    @Test
    fun loginCustomizerTellsEqualPaletteEntriesApartAndFallsBackToThePrimaryShade() {
        val customizer = LoginColorCustomizer(context)
        val primary = color(com.m360.android.login.R.color.authV2PrimaryButtonBackground)

        // onButtonTertiary and onButtonSecondary get different resources, light text here and the
        // primary color below.
        assertEquals(color(com.m360.android.login.R.color.authV2TextLight), customizer.customize(Colors.onButtonTertiary).light)
        assertEquals(primary, customizer.customize(Colors.buttonPrimary).dark)
        // The secondary button's light shade is the "-50" entry of ColorHelper's shades of the
        // primary button color.
        assertEquals(ColorHelper.getShades(primary.toInt()).getValue("-50").toLong(), customizer.customize(Colors.buttonSecondary).light)
        assertEquals(primary, customizer.customize(Colors.onButtonSecondary).light)
        // assertSame: an unhandled entry comes back as the same object, not a copy.
        assertSame(Colors.progress, customizer.customize(Colors.progress))
    }

    @Test
    fun customAppCustomizerReplacesTheShadesItNames() {
        val customizer = CustomAppColorCustomizer(context)
        val custom = color(com.m360.android.R.color.customColorLight)

        val onButtonPrimary = customizer.customize(Colors.onButtonPrimary)
        // Only the dark shade is replaced; the light shade keeps the design-system value.
        assertEquals(Colors.onButtonPrimary.light, onButtonPrimary.light)
        assertEquals(custom, onButtonPrimary.dark)
        assertEquals(custom, customizer.customize(Colors.highlight).dark)
        // buttonPrimary is left alone, so its dark shade is unchanged.
        assertEquals(Colors.buttonPrimary.dark, customizer.customize(Colors.buttonPrimary).dark)
        assertSame(Colors.backgroundApp, customizer.customize(Colors.backgroundApp))
    }
}
