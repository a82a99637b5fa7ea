/*
 * Shared layout for the empty and error states of both My work lists: a title, a centered message,
 * and a button that runs onAction.
 */
package com.m360.android.mytrainings.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.theme.M360Theme

@Composable
fun MyWorkPlaceholder(title: String, message: String, actionTitle: String, onAction: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The column centers the title's box, but its lines are not center-aligned the way the
        // message's are.
        Text(title, style = M360Theme.typography.bodyBold, color = M360Theme.colors.foregroundNeutralBold)
        Text(
            message,
            style = M360Theme.typography.bodyRegular,
            color = M360Theme.colors.foregroundNeutralDefault,
            textAlign = TextAlign.Center,
        )
        Button(onClick = onAction) { Text(actionTitle) }
    }
}
