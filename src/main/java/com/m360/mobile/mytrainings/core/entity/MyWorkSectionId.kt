/*
 * The two sections of My Work: assigned and started trainings.
 */
package com.m360.mobile.mytrainings.core.entity

enum class MyWorkSectionId { Assigned, Started }
