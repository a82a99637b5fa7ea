/*
 * Declares Koin factories for the program screen, so each lookup builds a new instance.
 * ProgramMainPresenter takes its CoroutineScope as a parameter from the caller and resolves its
 * API and mapper from the graph; the mapper's definition comes from ProgramMainUiMapperFactory.
 */
package com.m360.android.ui.program.main.di

import com.m360.android.program.training.ui.mapper.TrainingUiModelMapperHelper
import com.m360.android.ui.program.main.presenter.ProgramMainPresenter
import com.m360.mobile.media.ui.image.MediaThumbnailFactory
import com.m360.mobile.program.data.api.ProgramApi
import com.m360.mobile.program.ui.image.ProgramImageFactory
import com.m360.mobile.richtext.OLD_RichTextParser
import com.m360.mobile.user.ui.image.UserImageFactory
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

fun programModule() = module {
    factory { ProgramApi(get()) }
    factory { ProgramImageFactory() }
    factory { UserImageFactory() }
    factory { MediaThumbnailFactory() }
    factory { TrainingUiModelMapperHelper() }
    factory { OLD_RichTextParser() }
    factory(definition = ProgramMainUiMapperFactory())
    factory { (scope: CoroutineScope) -> ProgramMainPresenter(scope, get(), get()) }
}
