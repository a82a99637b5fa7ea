/*
 * Registers the course player's question bindings as Koin factories, so each lookup builds new
 * instances; the open question presenter takes a caller-supplied CoroutineScope.
 */
package com.m360.android.player.di

import com.m360.mobile.course.core.boundary.QuestionRepository
import com.m360.mobile.course.data.ApiQuestionRepository
import com.m360.mobile.course.data.api.QuestionApi
import com.m360.mobile.course.ui.question.OpenQuestionPresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

fun playerModule() = module {
    factory { QuestionApi(get()) }
    factory<QuestionRepository> { ApiQuestionRepository(get()) }
    factory { (scope: CoroutineScope) -> OpenQuestionPresenter(scope, get()) }
}
