/*
 * Holds typed references to the fourteen child views of the program header layout, so callers need
 * no repeated lookups. inflate adds the layout's views directly into a given parent and then hands
 * that same parent to bind. bind searches the parent's descendants for each expected ID and builds
 * the binding only when all of them are found, so the parent becomes the root that getRoot
 * returns. If any view is absent, bind throws rather than returning a partly filled object.
 */
package com.m360.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.m360.android.R;

public final class ViewProgramHeaderBinding implements ViewBinding {
  /**
   * The view that bind searched; after inflate this is the caller's parent, not a view created by
   * this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ShapeableImageView avatar1;

  @NonNull
  public final ShapeableImageView avatar2;

  @NonNull
  public final ShapeableImageView avatar3;

  @NonNull
  public final LinearLayout membersContainer;

  @NonNull
  public final LinearLayout membersPictureContainer;

  @NonNull
  public final Button programBackButton;

  @NonNull
  public final LinearLayout programButtonsContainer;

  @NonNull
  public final Button programContinueButton;

  @NonNull
  public final ImageView programImage;

  @NonNull
  public final ImageView programImageOverlay;

  @NonNull
  public final TextView programName;

  @NonNull
  public final ImageButton startIconButton;

  @NonNull
  public final TextView usersCount;

  private ViewProgramHeaderBinding(@NonNull View rootView, @NonNull TextView authorName,
      @NonNull ShapeableImageView avatar1, @NonNull ShapeableImageView avatar2,
      @NonNull ShapeableImageView avatar3, @NonNull LinearLayout membersContainer,
      @NonNull LinearLayout membersPictureContainer, @NonNull Button programBackButton,
      @NonNull LinearLayout programButtonsContainer, @NonNull Button programContinueButton,
      @NonNull ImageView programImage, @NonNull ImageView programImageOverlay,
      @NonNull TextView programName, @NonNull ImageButton startIconButton,
      @NonNull TextView usersCount) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.membersContainer = membersContainer;
    this.membersPictureContainer = membersPictureContainer;
    this.programBackButton = programBackButton;
    this.programButtonsContainer = programButtonsContainer;
    this.programContinueButton = programContinueButton;
    this.programImage = programImage;
    this.programImageOverlay = programImageOverlay;
    this.programName = programName;
    this.startIconButton = startIconButton;
    this.usersCount = usersCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the usual pattern, there is no attach flag: the views are always added to parent.
   */
  @NonNull
  public static ViewProgramHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a named
    // exception before anything is inflated; bind would otherwise have no container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is ignored
    // and the lookups run on parent itself.
    inflater.inflate(R.layout.view_program_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgramHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor; id still
    // holds the ID that failed, and no lookups after it are attempted.
    missingId: {
      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.avatar1;
      ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.membersContainer;
      LinearLayout membersContainer = ViewBindings.findChildViewById(rootView, id);
      if (membersContainer == null) {
        break missingId;
      }

      id = R.id.membersPictureContainer;
      LinearLayout membersPictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (membersPictureContainer == null) {
        break missingId;
      }

      id = R.id.programBackButton;
      Button programBackButton = ViewBindings.findChildViewById(rootView, id);
      if (programBackButton == null) {
        break missingId;
      }

      id = R.id.programButtonsContainer;
      LinearLayout programButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (programButtonsContainer == null) {
        break missingId;
      }

      id = R.id.programContinueButton;
      Button programContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (programContinueButton == null) {
        break missingId;
      }

      id = R.id.programImage;
      ImageView programImage = ViewBindings.findChildViewById(rootView, id);
      if (programImage == null) {
        break missingId;
      }

      id = R.id.programImageOverlay;
      ImageView programImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (programImageOverlay == null) {
        break missingId;
      }

      id = R.id.programName;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.startIconButton;
      ImageButton startIconButton = ViewBindings.findChildViewById(rootView, id);
      if (startIconButton == null) {
        break missingId;
      }

      id = R.id.usersCount;
      TextView usersCount = ViewBindings.findChildViewById(rootView, id);
      if (usersCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ViewProgramHeaderBinding(rootView, authorName, avatar1, avatar2, avatar3,
          membersContainer, membersPictureContainer, programBackButton, programButtonsContainer,
          programContinueButton, programImage, programImageOverlay, programName, startIconButton,
          usersCount);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing programImage is
    // reported with a name ending in id/programImage rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
