/*
 * Koin definitions for forum threads and the automated translation setting: an API wrapper, a
 * repository over it, and two presenters built for a caller's scope.
 */
package com.m360.android.forum.di

import com.m360.mobile.forum.core.ForumRepository
import com.m360.mobile.forum.data.ApiForumRepository
import com.m360.mobile.forum.data.api.ForumApi
import com.m360.mobile.forum.ui.forum.presenter.ForumAutomatedTranslationSettingPresenter
import com.m360.mobile.forum.ui.forum.presenter.ForumThreadPresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

fun forumModule() = module {
    factory { ForumApi(get()) }
    factory<ForumRepository> { ApiForumRepository(get()) }
    factory { (scope: CoroutineScope) -> ForumThreadPresenter(scope, get(), get()) }
    // The translation settings dialog passes its lifecycleScope here, so each dialog instance gets
    // its own presenter.
    factory { (scope: CoroutineScope) -> ForumAutomatedTranslationSettingPresenter(scope, get()) }
}
