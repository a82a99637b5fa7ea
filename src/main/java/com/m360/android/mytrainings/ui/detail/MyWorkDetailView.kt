/*
 * Shows one My work section in full: a header row with a back button and the section's title,
 * above a pull-to-refresh list. The list shows a spinner for Loading, one large training card per
 * item for Content, and a retry placeholder for Error. Pulling to refresh and pressing retry both
 * call onRefresh.
 */
package com.m360.android.mytrainings.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.BackButton
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.design.training.TrainingViewHolder
import com.m360.android.mytrainings.R
import com.m360.android.mytrainings.ui.components.MyWorkPlaceholder
import com.m360.android.mytrainings.ui.components.MyWorkTrainingCard
import com.m360.mobile.design.TrainingId
import com.m360.mobile.mytrainings.core.entity.MyWorkSectionId
import com.m360.mobile.mytrainings.ui.getTitle
import com.m360.mobile.mytrainings.ui.section.MyWorkDetailUiModel

@Composable
fun MyWorkDetailView(
    sectionId: MyWorkSectionId,
    uiModel: MyWorkDetailUiModel,
    onTrainingSelected: (TrainingId) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only Content can report a refresh in progress; other states never show the spinner.
    val isRefreshing = (uiModel as? MyWorkDetailUiModel.Content)?.isRefreshing ?: false
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    Column(modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BackButton(onBack)
            Text(sectionId.getTitle(), style = M360Theme.typography.bodyBold, color = M360Theme.colors.foregroundNeutralBold)
        }
        Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            // contentPadding insets the first and last cards, and spacedBy adds 12dp between
            // cards.
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                when (uiModel) {
                    MyWorkDetailUiModel.Loading -> item {
                        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                    is MyWorkDetailUiModel.Content -> items(uiModel.items) {
                        // Uses the LARGE card mode in this full list.
                        MyWorkTrainingCard(it, onTrainingSelected, TrainingViewHolder.Mode.LARGE)
                    }
                    is MyWorkDetailUiModel.Error -> item {
                        MyWorkPlaceholder(
                            title = uiModel.error.title,
                            message = uiModel.error.message,
                            actionTitle = stringResource(R.string.mywork_retry),
                            onAction = onRefresh,
                        )
                    }
                }
            }
            // Drawn after the list in the Box, so it overlays the top of the list.
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
