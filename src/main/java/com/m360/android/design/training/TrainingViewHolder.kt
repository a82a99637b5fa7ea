package com.m360.android.design.training

/**
 * Training cards come in these sizes: MEDIUM in a horizontal row of cards, LARGE across a list.
 */
class TrainingViewHolder {
    enum class Mode { MEDIUM, LARGE }
}
