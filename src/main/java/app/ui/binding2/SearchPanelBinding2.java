package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 搜索面板绑定类
 */
public abstract class SearchPanelBinding2 extends ViewDataBinding {
    // 图标: ImageView
    public final ImageView searchIcon;
    // 空状态文字: TextView
    public final TextView emptyText;
    // 结果列表: RecyclerView
    public final RecyclerView resultList;
    // 标题文字: TextView
    public final TextView titleText;
    // 搜索容器: LinearLayout
    public final LinearLayout searchContainer;
    // 底部文字: TextView
    public final TextView footerText;
    // 搜索输入: AppCompatEditText
    public final AppCompatEditText searchInput;

    /**
     * 构造绑定
     *
     * @param bindingComponent 绑定组件
     * @param root             根视图
     * @param accessor         字段数量
     * @param searchIcon       搜索图标
     * @param emptyText        空状态文字
     * @param resultList       结果列表
     * @param titleText        标题文字
     * @param searchContainer  搜索容器
     * @param footerText       底部文字
     * @param searchInput      搜索输入框
     */
    protected SearchPanelBinding2(
            Object bindingComponent,
            View root,
            int accessor,
            ImageView searchIcon,
            TextView emptyText,
            RecyclerView resultList,
            TextView titleText,
            LinearLayout searchContainer,
            TextView footerText,
            AppCompatEditText searchInput) {
        // The three values go straight to ViewDataBinding. The accessor is the number of
        // observable local fields the subclass registers.
        super(bindingComponent, root, accessor);
        // The view fields are final, so each one is set once here and never changes for the life
        // of the binding.
        this.searchIcon = searchIcon;
        this.emptyText = emptyText;
        this.resultList = resultList;
        this.titleText = titleText;
        this.searchContainer = searchContainer;
        this.footerText = footerText;
        this.searchInput = searchInput;
    }
}
