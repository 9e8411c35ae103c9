package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * View references for the home tabs layout. The fields are final and are set only by this
 * constructor.
 */
public abstract class HomeTabsBinding extends ViewDataBinding {
    // 顶部栏: LinearLayout
    public final LinearLayout topBar;
    // 返回按钮: ImageView
    public final ImageView backButton;
    // 菜单按钮: ImageView
    public final ImageView menuButton;
    // 内容布局: LinearLayout
    public final LinearLayout contentLayout;
    // 片段容器: FragmentContainerView
    public final FragmentContainerView fragmentContainer;
    // 关闭图标: ImageView
    public final ImageView closeIcon;
    // 头部文字: TextView
    public final TextView headerText;

    /**
     * 构造绑定
     *
     * @param root              绑定组件
     * @param view              根视图
     * @param localFieldCount   字段数量
     * @param topBar            顶部栏
     * @param backButton        返回按钮
     * @param menuButton        菜单按钮
     * @param contentLayout     内容布局
     * @param fragmentContainer 片段容器
     * @param closeIcon         关闭图标
     * @param headerText        头部文字
     */
    protected HomeTabsBinding(
            Object root,
            View view,
            int localFieldCount,
            LinearLayout topBar,
            ImageView backButton,
            ImageView menuButton,
            LinearLayout contentLayout,
            FragmentContainerView fragmentContainer,
            ImageView closeIcon,
            TextView headerText) {
        // The first argument is the binding component, though it is named root. The second is the
        // layout's root view.
        super(root,view, localFieldCount);
        // The order of assignment has no effect. The order of the parameters is what subclasses
        // must match.
        this.topBar = topBar;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.contentLayout = contentLayout;
        // The fragment container is held only as a view. Fragment transactions go through it
        // elsewhere.
        this.fragmentContainer = fragmentContainer;
        this.closeIcon = closeIcon;
        this.headerText = headerText;
    }
}
