/*
 * Wraps the user's picture URL in an Image, or returns null when picture is null.
 */
package com.m360.mobile.user.ui.image

import com.m360.mobile.program.data.api.ApiUser
import com.m360.mobile.util.ui.Image

class UserImageFactory {
    fun create(user: ApiUser): Image? = user.picture?.let(::Image)
}
