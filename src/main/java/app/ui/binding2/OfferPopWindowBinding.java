package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * 弹出窗口绑定类
 * 提供弹出窗口布局的绑定引用
 */
public abstract class OfferPopWindowBinding extends ViewDataBinding {
    // 图标: ImageView
    public final ImageView icon;
    // 标题文字: TextView
    public final TextView title;
    // 分隔线: View
    public final View divider;
    // 滚动容器: NestedScrollView
    public final NestedScrollView scrollContent;
    // 分隔线: View
    public final View separator;
    // 项目列表: LinearLayout
    public final LinearLayout itemList;
    // 底部分隔线: View
    public final View footerDivider;
    // 底部分隔线: View
    public final View bottomDivider;
    // 确认按钮: Button
    public final Button confirmButton;

    /**
     * 构造弹出窗口绑定类
     *
     * @param bindingComponent 绑定组件
     * @param root             根视图
     * @param accessor         字段数量
     * @param icon             图标
     * @param title            标题
     * @param divider          分隔线
     * @param scrollContent    滚动容器
     * @param separator        分隔线
     * @param itemList         项目列表
     * @param footerDivider    底部分隔线
     * @param bottomDivider    底部分隔线
     * @param confirmButton    确认按钮
     */
    protected OfferPopWindowBinding(
            Object bindingComponent,
            View root,
            int accessor,
            ImageView icon,
            TextView title,
            View divider,
            NestedScrollView scrollContent,
            View separator,
            LinearLayout itemList,
            View footerDivider,
            View bottomDivider,
            Button confirmButton) {
        // The accessor is the number of observable local fields the subclass registers. It is 0
        // when none are used.
        super(bindingComponent, root, accessor);
        // All fields are final and set once here, so a subclass cannot swap views after
        // construction.
        this.icon = icon;
        this.title = title;
        this.divider = divider;
        this.scrollContent = scrollContent;
        this.separator = separator;
        this.itemList = itemList;
        // footerDivider and bottomDivider are separate views of the same type. Keep their argument
        // order when changing callers.
        this.footerDivider = footerDivider;
        this.bottomDivider = bottomDivider;
        this.confirmButton = confirmButton;
    }
}
