/*
 * View binding for a layout whose root is a single TextView, which it exposes as the root. bind
 * casts the given view to TextView, so any other view type fails with a ClassCastException.
 */
package com.m360.android.design.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAutomatedTranslationMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewAutomatedTranslationMenuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutomatedTranslationMenuBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but Java callers can still pass null. This check then
    // throws with the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewAutomatedTranslationMenuBinding((TextView) rootView);
  }
}
