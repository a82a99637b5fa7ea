/*
 * Banner row with a message that takes the remaining width and an optional action button, coloured
 * by a BannerStyle.
 */
package com.m360.android.design.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.m360.mobile.design.Colors

class BannerStyle(val background: Color, val content: Color, val action: Color) {
    companion object {
        /**
         * Uses only the light variants, so the informal banner looks the same in dark theme and
         * bypasses any ColorCustomizer.
         */
        fun informal() = with(Colors) { BannerStyle(Color(bannerInformal.light), Color(onBannerInformal.light), Color(onBannerInformalAction.light)) }
    }
}

@Composable
fun Banner(message: String, actionLabel: String?, onActionClick: () -> Unit, style: BannerStyle) {
    Row(Modifier.background(style.background).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the message take the leftover width and wrap, leaving the action button
        // at its natural size at the end.
        Text(message, Modifier.weight(1f), style.content)
        // A null label omits the button entirely, so onActionClick can then never fire.
        actionLabel?.let { TextButton(onActionClick) { Text(it, color = style.action) } }
    }
}
