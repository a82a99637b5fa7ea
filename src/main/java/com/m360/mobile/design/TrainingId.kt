/*
 * Identifies a training by its id string and by whether it is a course, a path or a program.
 */
package com.m360.mobile.design

data class TrainingId(val id: String, val type: Type) {
    enum class Type { Course, Path, Program }
}
