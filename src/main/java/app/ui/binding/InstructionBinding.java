package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Typed view reference for the cybersport instruction section. It has no views of its own to
 * look up, so binding only checks the root type.
 */
public final class InstructionBinding implements ViewBinding {
  private final LinearLayout root;

  private InstructionBinding(LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static InstructionBinding bind(View rootView) {
    // A root that is not a LinearLayout throws ClassCastException; a null root passes and gives a
    // null getRoot.
    return new InstructionBinding((LinearLayout) rootView);
  }
}
