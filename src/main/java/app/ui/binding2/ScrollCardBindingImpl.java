/*
 * Binds a card layout whose root view is the CardView itself; the layout has no variables.
 * mapBindings fills six slots, and the private constructor passes them to CardScrollBindingBase.
 * Because the card is the root, this class needs no separate root field. dirtyFlags records a
 * pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding2;

import app.resources.ResIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class ScrollCardBindingImpl extends CardScrollBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Gives each of the five ids a slot from 1 to 5; slot 0 is the root CardView.
   */
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(ResIds.LayoutIds.icon, 1);
    viewIds.put(ResIds.LayoutIds.titleText, 2);
    viewIds.put(ResIds.LayoutIds.messageText, 3);
    viewIds.put(ResIds.LayoutIds.scrollView, 4);
    viewIds.put(ResIds.LayoutIds.scrollContainer, 5);
  }

  /**
   * Set to all ones so the binding counts as pending until executeBindings zeroes it.
   */
  private long dirtyFlags = -1L;

  public ScrollCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: the card root plus the five ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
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
    // No observable data is bound, so this never asks for a rebind.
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

  private ScrollCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order. For example, slot 2 (titleText id)
    // comes first and slot 0 (the card root) comes second. A view of a different type at any of
    // these ids makes its cast throw.
    super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CardView) bindings[0]
            , (LinearLayout) bindings[5]
            , (ScrollView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (ImageView) bindings[1]
    );
    // Clears the root card's tag, then stores this binding on the root view so the library can
    // find it from there.
    this.card.setTag(null);
    setRootTag(root);
    // Requests the first binding pass; since nothing is bound, it just resets dirtyFlags to 0.
    invalidateAll();
  }

  /** This layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
