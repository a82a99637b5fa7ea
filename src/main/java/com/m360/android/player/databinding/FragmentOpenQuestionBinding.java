/*
 * Connects the open question screen's layout to typed fields: the root FrameLayout plus eighteen
 * children, from the attach buttons and attachment list to the message input and send button.
 * inflate builds the tree and passes the layout's own root to bind, which resolves every child by
 * id in field order and throws for the first one that is missing. Two children, attachmentGroup
 * and textInputGroup, are ConstraintLayout groups, and loader is a nested binding built from the
 * view found under its id. An instance only stores these references, and all of them are non-null
 * once construction succeeds.
 */
package com.m360.android.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.m360.android.design.NoMultiClickButton;
import com.m360.android.design.list.PlaceholderView;
import com.m360.android.player.R;

public final class FragmentOpenQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addFile;

  @NonNull
  public final ImageView addPicture;

  @NonNull
  public final ImageView addVideo;

  /**
   * A ConstraintLayout Group draws nothing itself; a visibility set on it is applied to every view
   * it references, so several controls can be shown or hidden together.
   */
  @NonNull
  public final Group attachmentGroup;

  @NonNull
  public final RecyclerView attachments;

  /**
   * Hosts Jetpack Compose content inside this view-based layout; what it displays is set by
   * callers, not here.
   */
  @NonNull
  public final ComposeView banner;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final Button descriptionMediaButton;

  @NonNull
  public final View divider;

  @NonNull
  public final PlaceholderView errorPlaceholder;

  /**
   * Holds a nested binding, built in bind from the view with the loader id, instead of the view
   * itself.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final EditText messageView;

  @NonNull
  public final TextView questionUnavailableText;

  @NonNull
  public final TextView questionView;

  @NonNull
  public final NoMultiClickButton sendButton;

  @NonNull
  public final Group textInputGroup;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final TextView uxGuidelinesView;

  /**
   * Private, so the only way to get an instance is bind, which has already confirmed all eighteen
   * children exist.
   */
  private FragmentOpenQuestionBinding(@NonNull FrameLayout rootView, @NonNull ImageView addFile,
      @NonNull ImageView addPicture, @NonNull ImageView addVideo, @NonNull Group attachmentGroup,
      @NonNull RecyclerView attachments, @NonNull ComposeView banner,
      @NonNull NestedScrollView contentView, @NonNull Button descriptionMediaButton,
      @NonNull View divider, @NonNull PlaceholderView errorPlaceholder,
      @NonNull LoaderBinding loader, @NonNull EditText messageView,
      @NonNull TextView questionUnavailableText, @NonNull TextView questionView,
      @NonNull NoMultiClickButton sendButton, @NonNull Group textInputGroup,
      @NonNull ShapeableImageView userImage, @NonNull TextView uxGuidelinesView) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.addPicture = addPicture;
    this.addVideo = addVideo;
    this.attachmentGroup = attachmentGroup;
    this.attachments = attachments;
    this.banner = banner;
    this.contentView = contentView;
    this.descriptionMediaButton = descriptionMediaButton;
    this.divider = divider;
    this.errorPlaceholder = errorPlaceholder;
    this.loader = loader;
    this.messageView = messageView;
    this.questionUnavailableText = questionUnavailableText;
    this.questionView = questionView;
    this.sendButton = sendButton;
    this.textInputGroup = textInputGroup;
    this.userImage = userImage;
    this.uxGuidelinesView = uxGuidelinesView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's FrameLayout root rather than parent, which bind and
    // the later cast require; parent still supplies layout params, and when attachToParent is true
    // it must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_open_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addFile;
      // findChildViewById searches below rootView, and the typed local casts its result, so a view
      // with this id but another class throws ClassCastException instead of taking the break.
      ImageView addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.addPicture;
      ImageView addPicture = ViewBindings.findChildViewById(rootView, id);
      if (addPicture == null) {
        break missingId;
      }

      id = R.id.addVideo;
      ImageView addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.attachmentGroup;
      // A Group is a View in the hierarchy with its own id, so it is found and null-checked like
      // any other child.
      Group attachmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGroup == null) {
        break missingId;
      }

      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.banner;
      ComposeView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.descriptionMediaButton;
      Button descriptionMediaButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMediaButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorPlaceholder;
      PlaceholderView errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }

      id = R.id.loader;
      // Looked up as a plain View because the nested binding's bind takes the view itself.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Called as soon as the loader view is found, before messageView and the later ids are
      // checked.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.messageView;
      EditText messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.questionUnavailableText;
      TextView questionUnavailableText = ViewBindings.findChildViewById(rootView, id);
      if (questionUnavailableText == null) {
        break missingId;
      }

      id = R.id.questionView;
      TextView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      NoMultiClickButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textInputGroup;
      Group textInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (textInputGroup == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.uxGuidelinesView;
      TextView uxGuidelinesView = ViewBindings.findChildViewById(rootView, id);
      if (uxGuidelinesView == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout; any other type throws ClassCastException
      // here even when every child was found.
      return new FragmentOpenQuestionBinding((FrameLayout) rootView, addFile, addPicture, addVideo,
          attachmentGroup, attachments, banner, contentView, descriptionMediaButton, divider,
          errorPlaceholder, binding_loader, messageView, questionUnavailableText, questionView,
          sendButton, textInputGroup, userImage, uxGuidelinesView);
    }
    // id keeps the value of the lookup that failed; for example, with both errorPlaceholder and
    // uxGuidelinesView absent, errorPlaceholder is checked first, so the message ends with its
    // resource name in the form package:id/errorPlaceholder, and uxGuidelinesView is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
