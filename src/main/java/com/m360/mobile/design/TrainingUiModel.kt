/*
 * Pairs a training's identity with the title shown for it.
 */
package com.m360.mobile.design

data class TrainingUiModel(val trainingId: TrainingId, val title: String)
