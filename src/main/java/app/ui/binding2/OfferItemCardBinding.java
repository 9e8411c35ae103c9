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
 * 优惠项卡片绑定类
 * 定义卡片布局的所有视图组件
 */
public abstract class OfferItemCardBinding extends ViewDataBinding {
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
     * 构造优惠项卡片绑定类
     *
     * @param bindingComponent 绑定组件
     * @param root             根视图
     * @param accessor         字段数量
     * @param titleText        标题文字视图
     * @param cardView         卡片视图
     * @param detailsLayout    详情布局
     * @param scrollView       滚动视图
     * @param priceText        价格文字视图
     * @param thumbnail        缩略图视图
     */
    protected OfferItemCardBinding(
            Object bindingComponent,
            View root,
            int accessor,
            TextView titleText,
            CardView cardView,
            LinearLayout detailsLayout,
            ScrollView scrollView,
            AppCompatTextView priceText,
            ImageView thumbnail) {
        // The accessor is the number of observable local fields the subclass registers.
        super(bindingComponent, root, accessor);
        // The parameters follow the subclass slot order, with the title first and the thumbnail
        // last.
        this.titleText = titleText;
        this.cardView = cardView;
        this.detailsLayout = detailsLayout;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.thumbnail = thumbnail;
    }
}
