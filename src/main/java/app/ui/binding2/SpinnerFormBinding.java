package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.resources.ResIds;

/**
 * Binding for a form row with a spinner; the root linear layout is held here because the base does
 * not expose it.
 */
public class SpinnerFormBinding extends FilterRowBinding {
  @Nullable
  private static final ViewDataBinding.O7ESNSsfM1 sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root layout, so the mapped ids start at 1.
    sViewsWithIds.put(ResIds.LayoutIds.formCard, 1);
    sViewsWithIds.put(ResIds.LayoutIds.formTitle, 2);
    sViewsWithIds.put(ResIds.LayoutIds.formContainer, 3);
    sViewsWithIds.put(ResIds.LayoutIds.formValueText, 4);
    sViewsWithIds.put(ResIds.LayoutIds.formRightIcon, 5);
    sViewsWithIds.put(ResIds.LayoutIds.formSpinner, 6);
    sViewsWithIds.put(ResIds.LayoutIds.formLeftIcon, 7);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts all-dirty so the first check reports pending work.
   */
  private long mDirtyFlags = -1L;

  public SpinnerFormBinding(@NonNull androidx.databinding.d3cJnnuCj bindingComponent, @NonNull View root) {
    // Eight slots: the root plus seven mapped ids.
    this(bindingComponent, root, ViewDataBinding.Wts2fs9E(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SpinnerFormBinding(androidx.databinding.d3cJnnuCj bindingComponent, View root,
      Object[] bindings) {
    // Indices follow the base parameter order, not the slot order, so each must be matched to the
    // map.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (AppCompatSpinner) bindings[6]
        , (CardView) bindings[1]
        , (LinearLayout) bindings[3]
        );
    // The root is only reachable through slot 0.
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
    // With nothing observable, this never asks for a rebind.
    return false;
  }

}
