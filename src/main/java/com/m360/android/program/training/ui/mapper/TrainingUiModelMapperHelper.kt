package com.m360.android.program.training.ui.mapper

/**
 * Maps a program's trainings; the program header shows none.
 */
class TrainingUiModelMapperHelper
