/*
 * Navigation request to view the media at a URL.
 */
package com.m360.mobile.media.ui.navigation

import com.m360.mobile.util.navigation.Navigation

data class MediaViewerNavigation(val url: String) : Navigation
