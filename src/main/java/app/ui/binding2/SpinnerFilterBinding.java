package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * 下拉筛选绑定类
 */
public abstract class SpinnerFilterBinding extends ViewDataBinding {
    // 箭头图标: ImageView
    public final ImageView arrowIcon;
    // 标签文字: TextView
    public final TextView labelText;
    // 下拉图标: ImageView
    public final ImageView dropdownIcon;
    // 提示文字: TextView
    public final TextView hintText;
    // 筛选下拉框: AppCompatSpinner
    public final AppCompatSpinner filterSpinner;
    // 下拉卡片: CardView
    public final CardView spinnerCard;
    // 下拉容器: LinearLayout
    public final LinearLayout spinnerContainer;

    /**
     * 构造绑定
     *
     * @param bindingComponent  绑定组件
     * @param root              根视图
     * @param accessor          字段数量
     * @param arrowIcon         箭头图标
     * @param labelText         标签文字
     * @param dropdownIcon      下拉图标
     * @param hintText          提示文字
     * @param filterSpinner     筛选下拉框
     * @param spinnerCard       下拉卡片
     * @param spinnerContainer  下拉容器
     */
    protected SpinnerFilterBinding(
            Object bindingComponent,
            View root,
            int accessor,
            ImageView arrowIcon,
            TextView labelText,
            ImageView dropdownIcon,
            TextView hintText,
            AppCompatSpinner filterSpinner,
            CardView spinnerCard,
            LinearLayout spinnerContainer) {
        // The accessor is the number of observable local fields. Subclasses without variables pass
        // 0.
        super(bindingComponent, root, accessor);
        // Keep the argument order in step with the subclasses' slot casts. A swap compiles without
        // error for the two ImageViews.
        this.arrowIcon = arrowIcon;
        this.labelText = labelText;
        this.dropdownIcon = dropdownIcon;
        this.hintText = hintText;
        this.filterSpinner = filterSpinner;
        this.spinnerCard = spinnerCard;
        this.spinnerContainer = spinnerContainer;
    }
}
