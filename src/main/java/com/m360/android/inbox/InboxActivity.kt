/*
 * Lists inbox notifications and opens a tapped notification's link through DeepLinkActivity.
 * onCreate starts one fetch on lifecycleScope and writes the mapped result into a state variable
 * that the setContent lambda reads, so the list recomposes when the data arrives. NotificationView
 * renders a single entry as a clickable title and message.
 */
package com.m360.android.inbox

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.m360.android.deeplink.DeepLinkActivity
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.inbox.data.api.InboxApi
import com.m360.mobile.inbox.ui.InboxNotificationUiModel
import com.m360.mobile.util.getOrNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class InboxActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A local state delegate that the composition captures. It is not saved, so every onCreate
        // fetches again.
        var items by mutableStateOf(emptyList<InboxNotificationUiModel>())
        lifecycleScope.launch {
            // A failed call gives null and then an empty list, so a failure looks the same as
            // having no notifications.
            items = InboxApi(get()).getNotifications().getOrNull().orEmpty()
                .map { InboxNotificationUiModel(it.title, it.message, it.link) }
        }
        setContent {
            M360Theme {
                LazyColumn {
                    items(items.size, itemContent = inboxNotificationItemContent(items) {
                        // Passes the tapped item's link straight to DeepLinkActivity.
                        startActivity(DeepLinkActivity.createIntent(this@InboxActivity, it.link))
                    })
                }
            }
        }
    }
}

@Composable
internal fun NotificationView(item: InboxNotificationUiModel, onNotificationClick: (InboxNotificationUiModel) -> Unit) {
    // clickable comes before padding, so the touch area and ripple include the padded edges.
    Column(Modifier.fillMaxWidth().clickable { onNotificationClick(item) }.padding(16.dp, 8.dp)) {
        Text(item.title, color = M360Theme.colors.foregroundNeutralBold, style = M360Theme.typography.bodyBold)
        Text(item.message, color = M360Theme.colors.foregroundNeutralSubtle)
    }
}
