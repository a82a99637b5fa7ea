/*
 * Whether automated translation is on, as shown by the setting screen.
 */
package com.m360.mobile.forum.ui.forum.presenter

data class ForumAutomatedTranslationSettingUiModel(val isEnabled: Boolean)
