package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * 项目条目绑定类
 */
public abstract class OfferItemBinding extends ViewDataBinding {
    // 缩略图: ImageView
    public final ImageView thumbnail;
    // 详情布局: LinearLayout
    public final LinearLayout detailsLayout;
    // 滚动视图: ScrollView
    public final ScrollView scrollView;
    // 价格文字: AppCompatTextView
    public final AppCompatTextView priceText;
    // 标题文字: TextView
    public final TextView titleText;
    // 卡片视图: CardView
    public final CardView cardView;

    /**
     * 构造绑定
     *
     * @param thumbnail     缩略图
     * @param detailsLayout 详情布局
     * @param scrollView    滚动视图
     * @param priceText     价格文字
     * @param root          根视图
     * @param accessor      字段数量
     * @param titleText     标题文字
     * @param cardView      卡片视图
     */
    protected OfferItemBinding(
            Object bindingComponent,
            View root,
            int accessor,
            TextView titleText,
            CardView cardView,
            LinearLayout detailsLayout,
            ScrollView scrollView,
            AppCompatTextView priceText,
            ImageView thumbnail) {
        // The bindingComponent value is passed straight through to ViewDataBinding.
        super(bindingComponent,root, accessor);
        // Fields are final, so every view is fixed once the constructor returns.
        this.titleText = titleText;
        this.cardView = cardView;
        this.detailsLayout = detailsLayout;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.thumbnail = thumbnail;
    }
}
