package com.m360.mobile.design

/**
 * What a training card shows. The card tells the training's kind from its id's type.
 */
data class TrainingUiModel(val trainingId: TrainingId, val title: String)
