package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResIds;

/**
 * Search screen binding; the root linear layout is held here because the base does not expose it.
 */
public class RecyclerSearchBinding extends SearchPanelBinding {
  @Nullable
  private static final ViewDataBinding.O7ESNSsfM1 sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root layout, so the mapped ids start at 1.
    sViewsWithIds.put(ResIds.LayoutIds.searchInput, 1);
    sViewsWithIds.put(ResIds.LayoutIds.searchIcon, 2);
    sViewsWithIds.put(ResIds.LayoutIds.searchBar, 3);
    sViewsWithIds.put(ResIds.LayoutIds.searchCancelText, 4);
    sViewsWithIds.put(ResIds.LayoutIds.searchEmptyText, 5);
    sViewsWithIds.put(ResIds.LayoutIds.searchRecycler, 6);
    sViewsWithIds.put(ResIds.LayoutIds.searchTitle, 7);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts all-dirty so the first check reports pending work.
   */
  private long mDirtyFlags = -1L;

  public RecyclerSearchBinding(@NonNull androidx.databinding.d3cJnnuCj bindingComponent, @NonNull View root) {
    // Eight slots: the root plus seven mapped ids.
    this(bindingComponent, root, ViewDataBinding.Wts2fs9E(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RecyclerSearchBinding(androidx.databinding.d3cJnnuCj bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base parameter order; each index must match its id slot above.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[7]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        , (AppCompatEditText) bindings[1]
        );
    // The root is only reachable through slot 0, since the base takes no root parameter.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    QbA(root);
    _5ElKgvRH();
  }

  @Override
  protected void R3Q_5O() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void _5ElKgvRH() {
    synchronized(this) {
        // A single bit covers everything because no variables are bound.
        mDirtyFlags = 1;
    }
    KRD();
  }

  @Override
  public boolean l() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  protected boolean f(final int index, final Object object, final int fieldId) {
    // No observables, so field changes never invalidate this binding.
    return false;
  }

}
