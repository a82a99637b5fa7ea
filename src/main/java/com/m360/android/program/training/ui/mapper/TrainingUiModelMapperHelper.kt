/*
 * Declares an empty class with no members or behaviour.
 */
package com.m360.android.program.training.ui.mapper

class TrainingUiModelMapperHelper
