/*
 * Gives typed access to the ten children of the forum reply layout. inflate creates the tree and
 * passes its root to bind. bind looks up each child by id in a fixed order, throws for the first
 * that is absent, and otherwise builds the instance through the private constructor. getRoot
 * returns the ConstraintLayout under which the whole set was found.
 */
package com.m360.android.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.m360.android.design.databinding.ViewAutomatedTranslationMenuBinding;
import com.m360.android.forum.R;
import com.m360.android.forum.ui.forum.view.LikeView;

public final class ViewForumReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView authorImage;

  @NonNull
  public final TextView authorName;

  /**
   * A nested binding rather than a view, built in bind from the view found under this id.
   */
  @NonNull
  public final ViewAutomatedTranslationMenuBinding automatedTranslationMenu;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LikeView like;

  @NonNull
  public final ImageView linkedMedia;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final TextView report;

  /**
   * Only bind calls this, after every lookup has succeeded, so the fields are never null once an
   * instance exists.
   */
  private ViewForumReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView authorImage, @NonNull TextView authorName,
      @NonNull ViewAutomatedTranslationMenuBinding automatedTranslationMenu,
      @NonNull LinearLayout contentContainer, @NonNull LikeView like,
      @NonNull ImageView linkedMedia, @NonNull TextView message,
      @NonNull ConstraintLayout messageContainer, @NonNull TextView postDate,
      @NonNull TextView report) {
    this.rootView = rootView;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.automatedTranslationMenu = automatedTranslationMenu;
    this.contentContainer = contentContainer;
    this.like = like;
    this.linkedMedia = linkedMedia;
    this.message = message;
    this.messageContainer = messageContainer;
    this.postDate = postDate;
    this.report = report;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForumReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForumReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of parent, so bind always receives this
    // layout's ConstraintLayout; parent is still used to create the root's layout params, and it
    // must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_forum_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForumReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.authorImage;
      // The assignment casts the found view to the local's type, so a child with the right id but
      // the wrong class throws ClassCastException rather than the missing-view error.
      ShapeableImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.automatedTranslationMenu;
      View automatedTranslationMenu = ViewBindings.findChildViewById(rootView, id);
      if (automatedTranslationMenu == null) {
        break missingId;
      }
      // The menu's view is handed to its own binding's bind, and that binding, not the view, is
      // what the field holds.
      ViewAutomatedTranslationMenuBinding binding_automatedTranslationMenu = ViewAutomatedTranslationMenuBinding.bind(automatedTranslationMenu);

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.like;
      LikeView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.linkedMedia;
      ImageView linkedMedia = ViewBindings.findChildViewById(rootView, id);
      if (linkedMedia == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.postDate;
      TextView postDate = ViewBindings.findChildViewById(rootView, id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another root type throws
      // ClassCastException even with all ten children present.
      return new ViewForumReplyBinding((ConstraintLayout) rootView, authorImage, authorName,
          binding_automatedTranslationMenu, contentContainer, like, linkedMedia, message,
          messageContainer, postDate, report);
    }
    // id still holds the lookup that failed; if only postDate were absent, the text would end with
    // postDate's resource name, in the form package:id/postDate, and report would never be looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
