/*
 * Stub backend: every image it serves is a plain placeholder, one solid shape whose colour comes
 * from the image's name (avatars are discs, other images rectangles).
 */
package com.m360.stubs.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object Placeholders {
    fun png(name: String): ByteArray {
        val size = 96
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB)
        val graphics = image.createGraphics()
        graphics.color = Color.getHSBColor((name.hashCode() and 0xFFFF) / 65535f, 0.55f, 0.8f)
        if (name.startsWith("avatar")) graphics.fillOval(0, 0, size, size) else graphics.fillRect(0, 0, size, size)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
