/*
 * Checks that equality and hash code of AutomatedTranslationSettingModelCollector follow the
 * fragment it wraps. Two collectors on one fragment are equal with equal hashes. A collector on
 * another newInstance fragment is not equal.
 */
package com.m360.android.forum.ui.templates

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutomatedTranslationSettingModelCollectorTest {
    @Test
    fun twoCollectorsOnOneFragmentAreEqual() {
        val fragment = AutomatedTranslationSettingDialogFragment.newInstance()
        val first = AutomatedTranslationSettingModelCollector(fragment)
        val second = AutomatedTranslationSettingModelCollector(fragment)
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        assertNotEquals(first, AutomatedTranslationSettingModelCollector(AutomatedTranslationSettingDialogFragment.newInstance()))
    }
}
