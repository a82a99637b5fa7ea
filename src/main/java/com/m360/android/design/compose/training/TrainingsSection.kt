/*
 * Section with a header row (title, optional badge and a see-all link) above a horizontal list
 * whose entries the caller emits through the content lambda. items is used only to decide whether
 * the list is shown at all. The caller's content must emit the entries itself.
 */
package com.m360.android.design.compose.training

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.theme.M360Theme

@Composable
fun <T> TrainingsSection(
    title: String,
    items: List<T>,
    badgeText: String?,
    onSeeAll: () -> Unit,
    seeAllText: String,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
) {
    // The header row is padded 16 dp horizontally. The list uses contentPadding instead, so items
    // can scroll to the edge while the first one lines up with the title.
    Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, style = M360Theme.typography.bodyBold, color = M360Theme.colors.foregroundNeutralBold)
            if (badgeText != null) {
                // RoundedCornerShape(50) gives a pill shape. The background sits between the two
                // paddings, so the 8 dp start gap stays outside the pill.
                Text(
                    badgeText,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .background(M360Theme.colors.highlight, RoundedCornerShape(50))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    style = M360Theme.typography.label,
                    color = Color.White,
                )
            }
            // Pushes the see-all link to the end of the row.
            Spacer(Modifier.weight(1f))
            // The see-all link is shown even when items is empty.
            Text(
                seeAllText,
                modifier = Modifier.clickable(onClick = onSeeAll).padding(8.dp),
                style = M360Theme.typography.mediumCaptionRegular,
                color = M360Theme.colors.highlight,
            )
        }
        // An empty list leaves only the header, with no empty carousel.
        if (items.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = content,
            )
        }
    }
}
