/*
 * Binds the user_terms_fragment layout, a ConstraintLayout root holding a separator view, a
 * WebView and a title TextView, to typed fields. inflate creates the tree and calls bind, which
 * requires all three children and throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;


public final class UserTermsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View panelSeparatorView;

  @NonNull
  public final WebView rootWebView;

  @NonNull
  public final TextView titleTv;

  private UserTermsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View panelSeparatorView, @NonNull WebView rootWebView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.panelSeparatorView = panelSeparatorView;
    this.rootWebView = rootWebView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, and the root is attached before bind
   * runs.
   */
  @NonNull
  public static UserTermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_terms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The separator is bound as a plain View and needs no cast. The other two are cast, so a view of
   * the wrong type throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public static UserTermsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.panel_separator_view;
      View panelSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (panelSeparatorView == null) {
        break missingId;
      }

      id = R.id.root_wv;
      WebView rootWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (rootWebView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new UserTermsFragmentBinding((ConstraintLayout) rootView, panelSeparatorView,
          rootWebView, titleTv);
    }
    // id still names the failed lookup, such as R.id.root_wv when the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
