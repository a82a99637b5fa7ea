/*
 * Text view for list rows that sets equal padding on all four sides.
 */
package com.m360.android.design.list

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ListItemView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        // Converts 16 dp to pixels. At density 2.0 that is 32 px, and toInt truncates fractional
        // results toward zero.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
}
