/*
 * Binds a layout whose RelativeLayout root holds a progress bar, a WebView, a nested
 * RelativeLayout and three image buttons. inflate creates the tree and passes it to bind. bind
 * casts the root, looks up each child by id, and either builds the binding or throws an exception
 * naming the first id it could not find. container and rootView always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class StreamFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbPlayer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout twitchControlsRl;

  @NonNull
  public final WebView twitchHeader;

  @NonNull
  public final ImageButton twitchNextButton;

  @NonNull
  public final ImageButton twitchPlayButton;

  @NonNull
  public final ImageButton twitchPrevButton;

  /**
   * Three ImageButton parameters sit side by side, so swapping next, play and prev in the call
   * from bind would compile unnoticed; the order there must match this list.
   */
  private StreamFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbPlayer,
      @NonNull RelativeLayout container, @NonNull RelativeLayout twitchControlsRl,
      @NonNull WebView twitchHeader, @NonNull ImageButton twitchNextButton,
      @NonNull ImageButton twitchPlayButton, @NonNull ImageButton twitchPrevButton) {
    this.rootView = rootView;
    this.pbPlayer = pbPlayer;
    this.container = container;
    this.twitchControlsRl = twitchControlsRl;
    this.twitchHeader = twitchHeader;
    this.twitchNextButton = twitchNextButton;
    this.twitchPlayButton = twitchPlayButton;
    this.twitchPrevButton = twitchPrevButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params; a null
    // parent with attachToParent true makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.stream_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbPlayer;
      ProgressBar pbPlayer = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbPlayer == null) {
        break missingId;
      }

      // The root is cast between the pbPlayer and twitchControlsRl lookups. A root of the wrong
      // type therefore throws ClassCastException only if pbPlayer was found; otherwise the
      // missing-id error comes first.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.twitchControlsRl;
      RelativeLayout twitchControlsRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (twitchControlsRl == null) {
        break missingId;
      }

      id = R.id.twitchHeader;
      // The binding only stores the WebView and does no setup on it; any loading or settings are
      // left to the code that uses the binding.
      WebView twitchHeader = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (twitchHeader == null) {
        break missingId;
      }

      id = R.id.twitchNextButton;
      ImageButton twitchNextButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (twitchNextButton == null) {
        break missingId;
      }

      id = R.id.twitchPlayButton;
      ImageButton twitchPlayButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (twitchPlayButton == null) {
        break missingId;
      }

      id = R.id.twitchPrevButton;
      ImageButton twitchPrevButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (twitchPrevButton == null) {
        break missingId;
      }

      return new StreamFragmentBinding((RelativeLayout) rootView, pbPlayer, container,
          twitchControlsRl, twitchHeader, twitchNextButton, twitchPlayButton,
          twitchPrevButton);
    }
    // For example, a layout without twitchPrevButton yields a message ending with
    // :id/twitchPrevButton, since id was set just before that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
