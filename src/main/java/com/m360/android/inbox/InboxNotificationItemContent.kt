package com.m360.android.inbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.m360.mobile.inbox.ui.InboxNotificationUiModel

// Item content of the notifications list: shows the notification at the given index.
internal fun inboxNotificationItemContent(
    items: List<InboxNotificationUiModel>,
    onNotificationClick: (InboxNotificationUiModel) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    NotificationView(item, onNotificationClick)
}
