/*
 * Binds a second spinner card layout to SpinnerCardBinding, using the same seven ids and slot
 * numbers; the layout declares no variables. mapBindings gathers the views into eight slots, and
 * the private constructor casts them into the superclass fields and keeps the root LinearLayout.
 * invalidateAll marks dirtyFlags and requests a rebind, and executeBindings clears the flag.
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

public class SpinnerCardLandBindingImpl extends SpinnerCardBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Assigns slots 1 to 7 to the seven view ids; slot 0 is the root LinearLayout.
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
   * All bits start set, so the binding reports pending work until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public SpinnerCardLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root plus the seven mapped ids.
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
    // No observable data is bound, so this always returns false.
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

  private SpinnerCardLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass field order, not in slot order. For example, slot 5
    // (thumbnailView id) fills thumbnailView and slot 1 (cardView id) fills cardView. A view of
    // the wrong type at any id makes its cast throw ClassCastException.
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
    // The root's tag is cleared and the binding is then stored on the root view, so the library
    // can find this binding from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the initial rebind, which only sets dirtyFlags to 0.
    invalidateAll();
  }

  /** This layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
