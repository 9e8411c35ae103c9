/*
 * Binds the spinner card layout to SpinnerCardBinding; the layout has no variables and no
 * observable fields. The public constructor maps the view tree into eight slots, and the private
 * one casts the slots into the superclass fields and keeps the root LinearLayout. dirtyFlags is
 * the only state: invalidateAll marks it and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding2;

import app.resources.ResIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class SpinnerCardBindingImpl extends SpinnerCardBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot; slot 0 is the root, so these ids use slots 1 to 7.
   */
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(ResIds.LayoutIds.cardView, 1);
    viewIds.put(ResIds.LayoutIds.cardTitleView, 2);
    viewIds.put(ResIds.LayoutIds.cardContainer, 3);
    viewIds.put(ResIds.LayoutIds.valueView, 4);
    viewIds.put(ResIds.LayoutIds.thumbnailView, 5);
    viewIds.put(ResIds.LayoutIds.spinner, 6);
    viewIds.put(ResIds.LayoutIds.cardIconView, 7);
  }

  /**
   * Starting at -1L means all bits are set, so hasPendingBindings returns true until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public SpinnerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills eight slots: the root plus the seven ids in viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so a change never causes a rebind.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  private SpinnerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot goes to the superclass field with the matching role. For example, slot 7
    // (cardIconView id) becomes iconView, slot 2 (cardTitleView id) becomes titleView, and slot 3
    // (cardContainer id) becomes container.
    super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (AppCompatSpinner) bindings[6]
            , (CardView) bindings[1]
            , (LinearLayout) bindings[3]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag, then stores this binding on the root view so the library can find it
    // from there.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests the first binding pass, which only sets dirtyFlags back to 0.
    invalidateAll();
  }

  /** This layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
