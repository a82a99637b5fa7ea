/*
 * Builds an image from a program's picture, or returns null when it has none.
 */
package com.m360.mobile.program.ui.image

import com.m360.mobile.program.data.api.ApiProgram
import com.m360.mobile.util.ui.Image

class ProgramImageFactory {
    fun create(program: ApiProgram): Image? = program.picture?.let(::Image)
}
