/*
 * Declares MediaThumbnailFactory, a class with no members or state.
 */
package com.m360.mobile.media.ui.image

class MediaThumbnailFactory
