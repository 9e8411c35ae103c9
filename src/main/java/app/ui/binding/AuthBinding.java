/*
 * Holds typed references to the views of the auth layout, so callers read fields instead of
 * repeating id lookups. A caller either passes a LayoutInflater to inflate, which inflates
 * R.layout.auth and hands the result to bind, or calls bind directly on a root it already has.
 * bind checks each required child id in a fixed order and builds an instance only when every one
 * is found. The first missing id stops the search and is reported by resource name in a
 * NullPointerException. The root must be a ConstraintLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;

import gift.freecards.apex.R;

public final class AuthBinding implements ViewBinding {
   public final TextView accountNameText;

   public final SignInButton googleSignInButton;

   public final TextView helpLabel;

   public final ProgressBar loadingProgress;

   public final TextView mainMessage;

   /**
    * Same object as the private root; bind fills it by casting rootView, not by looking up an id.
    */
   public final ConstraintLayout contentLayout;

   public final ImageView topIcon;

   public final Guideline iconEndGuideline;

   public final Guideline iconMaxHeightGuideline;

   public final Guideline iconStartGuideline;

   public final Guideline textBottomGuideline;

   /**
    * Returned by getRoot; the constructor is private, so this is set only through bind.
    */
   private final ConstraintLayout root;

   private AuthBinding(ConstraintLayout rootView, TextView accountNameText,
      SignInButton googleSignInButton, TextView helpLabel, ProgressBar loadingProgress,
      TextView mainMessage, ConstraintLayout contentLayout, ImageView topIcon,
      Guideline iconEndGuideline, Guideline iconMaxHeightGuideline, Guideline iconStartGuideline,
      Guideline textBottomGuideline) {
     this.root = rootView;
     this.accountNameText = accountNameText;
     this.googleSignInButton = googleSignInButton;
     this.helpLabel = helpLabel;
     this.loadingProgress = loadingProgress;
     this.mainMessage = mainMessage;
     this.contentLayout = contentLayout;
     this.topIcon = topIcon;
     this.iconEndGuideline = iconEndGuideline;
     this.iconMaxHeightGuideline = iconMaxHeightGuideline;
     this.iconStartGuideline = iconStartGuideline;
     this.textBottomGuideline = textBottomGuideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the root gets no layout params from a container and is never attached.
   */
  public static AuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AuthBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; attaching happens
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.auth, parent, false);
    // addView is called on parent, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthBinding bind(View rootView) {
    int id;
    // Each step stores the id it is about to look up before calling findChildViewById, so when a
    // lookup returns null and breaks out of this block, id still names the missing view and no
    // later id is checked. A found view of the wrong class fails the assignment with a
    // ClassCastException instead.
    missingId: {
      id = R.id.auth_account_name_tv;
      TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.auth_google_sign_in_btn;
      SignInButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.auth_help_label_tv;
      TextView helpLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.auth_loading_pb;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.auth_main_message_tv;
      TextView mainMessage = ViewBindings.findChildViewById(rootView, id);
      if (mainMessage == null) {
        break missingId;
      }

      // The root doubles as contentLayout; a root of another type throws ClassCastException here,
      // not the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.auth_top_icon_iv;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.guideline_auth_icon_end;
      Guideline iconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconEndGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_auth_icon_max_height;
      Guideline iconMaxHeightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconMaxHeightGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_auth_icon_start;
      Guideline iconStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconStartGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_auth_text_bottom;
      Guideline textBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textBottomGuideline == null) {
        break missingId;
      }

      return new AuthBinding((ConstraintLayout) rootView, accountNameText, googleSignInButton,
          helpLabel, loadingProgress, mainMessage, contentLayout, topIcon, iconEndGuideline,
          iconMaxHeightGuideline, iconStartGuideline, textBottomGuideline);
    }
    // Reached only through a break. For example, if auth_help_label_tv is absent, id holds that
    // constant and the message ends with its package:id/auth_help_label_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
