/*
 * Holds the Mode enum that TrainingCard uses to choose its size: MEDIUM or LARGE.
 */
package com.m360.android.design.training

class TrainingViewHolder {
    enum class Mode { MEDIUM, LARGE }
}
