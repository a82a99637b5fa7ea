/*
 * Builds a ProgramMainUiMapper for dependency injection. The class is itself a function of the
 * resolving Koin Scope and the ParametersHolder, so an instance can serve directly as a Koin
 * definition.
 */
package com.m360.android.ui.program.main.di

import android.content.Context
import com.m360.android.program.training.ui.mapper.TrainingUiModelMapperHelper
import com.m360.android.ui.program.main.presenter.ProgramMainUiMapper
import com.m360.mobile.media.ui.image.MediaThumbnailFactory
import com.m360.mobile.program.ui.image.ProgramImageFactory
import com.m360.mobile.richtext.OLD_RichTextParser
import com.m360.mobile.user.ui.image.UserImageFactory
import com.m360.mobile.util.network.UrlConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProgramMainUiMapperFactory :
    (Scope, ParametersHolder) -> ProgramMainUiMapper {
    /**
     * Each call resolves all seven constructor dependencies from the scope, in the constructor's
     * order. The params argument is never read. A dependency with no binding makes scope.get throw
     * when the mapper is resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ProgramMainUiMapper(
        scope.get<Context>(),
        scope.get<ProgramImageFactory>(),
        scope.get<UserImageFactory>(),
        scope.get<MediaThumbnailFactory>(),
        scope.get<TrainingUiModelMapperHelper>(),
        scope.get<OLD_RichTextParser>(),
        scope.get<UrlConfigProvider>(),
    )
}
