/*
 * Binds a spinner card layout through SpinnerCardBindingBase; the layout declares no variables and
 * no observable fields. mapBindings gathers eight views, and the private constructor casts them
 * into the superclass in that class's own parameter order. The root LinearLayout is kept here, and
 * dirtyFlags tracks pending work: invalidateAll sets it and executeBindings clears it.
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

public class SpinnerCardAltBindingImpl extends SpinnerCardBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Assigns the seven ids to slots 1 to 7; slot 0 belongs to the root LinearLayout.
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
   * Every bit starts set, so the binding reports pending bindings until executeBindings runs for
   * the first time.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public SpinnerCardAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root and the seven mapped ids.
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
    // Nothing observable is bound, so this returns false for every change.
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

  private SpinnerCardAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are taken out of slot order to match the superclass: slot 7 (cardIconView id) goes
    // first, and slot 3 (cardContainer id) goes last. Two ImageView and two TextView arguments can
    // be swapped without any compile error.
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
    // Clears the root's tag and then registers the binding on the root view, so the library can
    // find the binding from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind, which only resets dirtyFlags to 0.
    invalidateAll();
  }

  /** This layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
