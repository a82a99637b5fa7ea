package com.m360.mobile.course.core.entity

/**
 * A question of a course that the learner answers in free text.
 */
data class OpenQuestion(val id: String, val text: String, val guidelines: String?)
