/*
 * Typed binding for a loader layout whose root is a FrameLayout: bind wraps a view and getRoot
 * returns it.
 */
package com.m360.android.player.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is unchecked, so a root that is not a FrameLayout throws ClassCastException.
    return new LoaderBinding((FrameLayout) rootView);
  }
}
