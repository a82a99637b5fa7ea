package com.m360.mobile.media.ui.image

/**
 * Thumbnails of media; the program header shows none.
 */
class MediaThumbnailFactory
