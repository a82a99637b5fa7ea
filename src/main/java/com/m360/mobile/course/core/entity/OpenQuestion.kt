/*
 * An open question's id, its text and its optional guidelines.
 */
package com.m360.mobile.course.core.entity

data class OpenQuestion(val id: String, val text: String, val guidelines: String?)
