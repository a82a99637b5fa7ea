/*
 * Adapts the fragment's setAutomatedTranslationsModel into a FlowCollector, so each emitted
 * ForumAutomatedTranslationSettingUiModel is passed straight to the fragment.
 */
package com.m360.android.forum.ui.templates

import com.m360.mobile.forum.ui.forum.presenter.ForumAutomatedTranslationSettingUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

internal class AutomatedTranslationSettingModelCollector(private val fragment: AutomatedTranslationSettingDialogFragment) :
    FlowCollector<ForumAutomatedTranslationSettingUiModel>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        AdaptedFunctionReference(
            2,
            fragment,
            AutomatedTranslationSettingDialogFragment::class.java,
            "setAutomatedTranslationsModel",
            "setAutomatedTranslationsModel(Lcom/m360/mobile/forum/ui/forum/presenter/ForumAutomatedTranslationSettingUiModel;)V",
            4
        )

    /**
     * Equality goes through getFunctionDelegate, so two collectors for the same fragment compare
     * equal, and so does any other FlowCollector that is also a FunctionAdapter with an equal
     * delegate; hashCode uses the same delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override suspend fun emit(value: ForumAutomatedTranslationSettingUiModel) {
        fragment.setAutomatedTranslationsModel(value)
    }
}
