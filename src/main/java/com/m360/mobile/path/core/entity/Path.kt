package com.m360.mobile.path.core.entity

/**
 * A learning path: a sequence of trainings.
 */
class Path
