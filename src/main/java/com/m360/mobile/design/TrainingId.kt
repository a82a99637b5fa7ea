package com.m360.mobile.design

/**
 * A training as the design components know it: its id and what kind of training it is.
 */
data class TrainingId(val id: String, val type: Type) {
    enum class Type { Course, Path, Program }
}
