/*
 * Shows a path's description screen. The activity reads the path id from its intent, starts a
 * presenter scoped to its lifecycle, and renders the presenter's UI model with Compose. The
 * presenter's navigation flow is collected in five separate coroutines, one per destination kind,
 * and each passes values to a navigator resolved for this activity. Tapping a content row sends
 * that row's index to the presenter, and tapping the certificate row calls the presenter's
 * certificate handler.
 */
package com.m360.android.path.ui.description

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.m360.android.R
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.path.ui.description.view.CertificateNavigateCollector
import com.m360.android.path.ui.description.view.CertificateNavigationFlow
import com.m360.android.path.ui.description.view.CourseNavigateCollector
import com.m360.android.path.ui.description.view.ExternalNavigateCollector
import com.m360.android.path.ui.description.view.ExternalNavigationCollector
import com.m360.android.path.ui.description.view.PathNavigateCollector
import com.m360.android.path.ui.description.view.PathNavigationCollector
import com.m360.android.path.ui.description.view.ProgramNavigateCollector
import com.m360.android.path.ui.description.view.ProgramNavigationCollector
import com.m360.android.util.navigator.AndroidExternalNavigator
import com.m360.mobile.certificate.navigation.CertificateNavigator
import com.m360.mobile.course.navigation.CourseNavigator
import com.m360.mobile.path.navigation.PathNavigation
import com.m360.mobile.path.navigation.PathNavigator
import com.m360.mobile.path.ui.description.PathDescriptionPresenter
import com.m360.mobile.path.ui.description.PathDescriptionUiModel
import com.m360.mobile.program.navigation.ProgramNavigator
import com.m360.mobile.util.navigation.Navigator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PathDescriptionActivity : ComponentActivity() {
    /**
     * Created lazily on first access, with the activity's lifecycleScope as its scope parameter,
     * so coroutines the presenter launches in that scope are cancelled when the activity is
     * destroyed.
     */
    private val presenter: PathDescriptionPresenter by inject { parametersOf(lifecycleScope) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope runs on the immediate main dispatcher, so each collector launched here
        // subscribes right away, before start() below lets the presenter produce navigation.
        collectNavigation()
        // The path id extra is required. An intent built without it, for example one not made by
        // createIntent, throws a NullPointerException here.
        presenter.start(intent.getStringExtra(EXTRA_PATH_ID)!!)
        setContent {
            // Collects only while the activity is at least started, and recomposes the screen on
            // each new model.
            val uiModel by presenter.uiModel.collectAsStateWithLifecycle()
            M360Theme {
                // The handlers are passed as method references, so the screen holds no state of
                // its own and every tap goes straight to the presenter.
                PathDescriptionScreen(uiModel, presenter::onContentTapped, presenter::onCertificateTapped)
            }
        }
    }

    /**
     * The casts to FlowCollector<Any?> are unchecked under erasure. The type-filtering wrappers
     * around each collector limit what reaches it to one navigation type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun collectNavigation() {
        // Each launch below is an independent collect call on this same flow.
        val navigation = presenter.navigation
        lifecycleScope.launch {
            // Unlike the others, this collector has no type filter, so the course navigator is
            // handed every value the flow emits, including those the other collectors also handle.
            navigation.collect(CourseNavigateCollector(navigator<CourseNavigator>()))
        }
        lifecycleScope.launch {
            // Values must pass the ProgramNavigation check before they reach the program
            // navigator; all other values stop in the wrapper.
            navigation.collect(
                ProgramNavigationCollector(
                    ProgramNavigateCollector(navigator<ProgramNavigator>()) as FlowCollector<Any?>,
                ),
            )
        }
        lifecycleScope.launch {
            // Same pattern as above, but only PathNavigation values reach the path navigator.
            navigation.collect(
                PathNavigationCollector(
                    PathNavigateCollector(navigator<PathNavigator>()) as FlowCollector<Any?>,
                ),
            )
        }
        lifecycleScope.launch {
            // Only ExternalNavigation values reach the external navigator.
            navigation.collect(
                ExternalNavigationCollector(
                    ExternalNavigateCollector(navigator<AndroidExternalNavigator>()) as FlowCollector<Any?>,
                ),
            )
        }
        lifecycleScope.launch {
            // Here the filter wraps the source flow rather than the collector. Collecting it
            // collects navigation again and forwards only CertificateNavigation values, which has
            // the same effect as the wrappers above.
            CertificateNavigationFlow(navigation).collect(
                CertificateNavigateCollector(navigator<CertificateNavigator>()) as FlowCollector<Any?>,
            )
        }
    }

    /**
     * The reified type picks the Koin binding, and this activity is passed as its parameter;
     * collectNavigation calls this once per navigator, five times in all.
     */
    private inline fun <reified T : Navigator> navigator(): T = get { parametersOf(this) }

    companion object {
        /**
         * createIntent writes and onCreate reads under this key, so both must use it for the id to
         * arrive.
         */
        const val EXTRA_PATH_ID = "pathId"

        /**
         * The when is an expression with a single Path branch and no else, so it must cover every
         * PathNavigation kind to compile.
         */
        fun createIntent(context: Context, navigation: PathNavigation): Intent =
            Intent(context, PathDescriptionActivity::class.java).putExtra(
                EXTRA_PATH_ID,
                when (navigation) {
                    is PathNavigation.Path -> navigation.id
                },
            )
    }
}

/**
 * Renders one UI model with no state of its own: Loading and Error each show a single line of
 * text, and Content shows the name, the description, one row per content item and an optional
 * certificate row.
 */
@Composable
private fun PathDescriptionScreen(
    uiModel: PathDescriptionUiModel,
    onContent: (Int) -> Unit,
    onCertificate: () -> Unit,
) {
    // The whole column scrolls as one, so every content row is composed at once rather than
    // lazily; padding placed after the scroll modifier insets the content inside the scrolled
    // area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(M360Theme.colors.backgroundApp)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        when (uiModel) {
            PathDescriptionUiModel.Loading -> Text(stringResource(R.string.path_loading), color = M360Theme.colors.foregroundNeutralSubtle)
            PathDescriptionUiModel.Error -> Text(stringResource(R.string.path_error), color = M360Theme.colors.foregroundNeutralDefault)
            is PathDescriptionUiModel.Content -> {
                Text(uiModel.name, color = M360Theme.colors.foregroundNeutralBold, style = M360Theme.typography.bodyBold)
                Text(
                    uiModel.description,
                    color = M360Theme.colors.foregroundNeutralDefault,
                    style = M360Theme.typography.bodyRegular,
                    modifier = Modifier.padding(vertical = 8.dp),
                )
                // Each row reports its position in uiModel.contents rather than an id. With three
                // items, tapping the third sends 2, so the index only makes sense against the list
                // currently shown.
                uiModel.contents.forEachIndexed { index, item ->
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clickable { onContent(index) }
                            .padding(vertical = 8.dp),
                    ) {
                        Text(item.name, color = M360Theme.colors.foregroundNeutralBold, style = M360Theme.typography.bodyRegular)
                        Text(item.type, color = M360Theme.colors.foregroundNeutralSubtle, style = M360Theme.typography.mediumCaptionRegular)
                    }
                }
                // The certificate row is the only caller of onCertificate, and it appears only
                // when hasCertificate is true.
                if (uiModel.hasCertificate) {
                    Text(
                        stringResource(R.string.path_certificate),
                        color = M360Theme.colors.highlight,
                        style = M360Theme.typography.bodyBold,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onCertificate)
                            .padding(vertical = 8.dp),
                    )
                }
            }
        }
    }
}
