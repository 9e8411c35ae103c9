package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * 进度状态绑定类
 */
public abstract class ProgressStatusBinding extends ViewDataBinding {
    // 加载视图模型
    protected StatusModels.LoadingViewModel viewModel;

    // 进度指示器: LinearProgressIndicator
    public final LinearProgressIndicator progressBar;
    // 图标: ImageView
    public final ImageView imageView;
    // 根布局: ConstraintLayout
    public final ConstraintLayout rootLayout;
    // 状态文字: TextView
    public final TextView statusText;
    // 数量文字: TextView
    public final TextView countText;
    // 消息文字: TextView
    public final TextView messageText;

    /**
     * 构造绑定
     *
     * @param bindingComponent 绑定组件
     * @param root             根视图
     * @param accessor         字段数量
     * @param imageView        图标
     * @param progressBar      进度指示器
     * @param rootLayout       根布局
     * @param statusText       状态文字
     * @param countText        数量文字
     * @param messageText      消息文字
     */
    protected ProgressStatusBinding(
            Object bindingComponent,
            View root,
            int accessor,
            ImageView imageView,
            LinearProgressIndicator progressBar,
            ConstraintLayout rootLayout,
            TextView statusText,
            TextView countText,
            TextView messageText) {
        // The accessor is the count of observable LiveData fields the subclass registers.
        super(bindingComponent, root, accessor);
        // The parameter order here differs from the field order. Subclasses must cast their slots
        // in the order of the parameters.
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.countText = countText;
        this.messageText = messageText;
    }

    /**
     * 设置视图模型
     *
     * @param viewModel 加载视图模型
     */
    public abstract void setViewModel(@Nullable StatusModels.LoadingViewModel viewModel);

    @Nullable
    public StatusModels.LoadingViewModel getViewModel() {
        return viewModel;
    }
}
