package StatusModel

/**
 * An offerwall theme: the layouts, drawables, colours, fonts and dimensions that the offerwall's
 * screens and lists take their look from. AppRegistry.themes holds them by the config's theme name.
 */
class LayoutProvider(
    val background: Background,
    val actionButton: ActionButton,
    val avatarRes: Int,
    val headerColorRes: Int,
    val menuIconRes: Int,
    val header: Header,
    val style: TabStyle,
    val iconRes: Int,
    val imageRes: Int,
    val indicatorColor: Int,
    val textStyle: TextStyle,
    val palette: Palette,
    val subtitle: Subtitle,
    val spinner: SpinnerStyle,
    val placeholderImage: Int,
    val offerStyle: OfferStyle,
    val itemStyle: ItemStyle,
    val transactionStyle: TransactionStyle,
    private val offerLayouts: OfferLayouts,
    private val headerLayouts: HeaderLayouts,
    private val sortSheetLayout: Int
) {
    fun offerLayouts() = offerLayouts
    fun headerLayouts() = headerLayouts
    fun sortSheetLayout() = sortSheetLayout

    /**
     * Theme "7" sets both resources, though its type is GRADIENT.
     */
    class Background(val type: BackgroundType, val gradientRes: Int?, val solidColorRes: Int?)

    /**
     * A null resource means the theme sets none for that spot.
     */
    class ActionButton(
        val iconRes: Int,
        val backgroundRes: Int?,
        val paddingDp: Int?,
        val actionIconRes: Int,
        val actionBackgroundRes: Int?
    )

    class Header(
        val backgroundRes: Int?,
        val countFont: Int,
        val countColor: Int,
        val priceFont: Int,
        val priceColor: Int,
        val background: Int?,
        val height: Int?
    )

    class TabStyle(
        val textColorRes: Int,
        val selectedTextColorRes: Int,
        val backgroundRes: Int,
        val heightRes: Int?,
        val hasMargins: Boolean,
        val drawableRes: Int,
        val fontRes: Int
    )

    class TextStyle(val colorRes: Int)

    /**
     * titleSize is a dimen resource id, not a size; DimensionConverter.resolve turns such an id
     * into sp.
     */
    class Palette(
        val primary: Int,
        val background: Int,
        val gravity: Int,
        val titleFont: Int,
        val titleSize: Int,
        val titleColor: Int,
        val uppercase: Boolean,
        val footerColor: Int,
        val footerFont: Int
    )

    /**
     * size and statusSize are dimen resource ids as well.
     */
    class Subtitle(
        val font: Int,
        val size: Int,
        val color: Int,
        val statusFont: Int,
        val statusSize: Int,
        val statusColor: Int,
        val padding: Int?
    )

    /**
     * layout is an adapter item layout; theme "7" gives the platform's simple_spinner_item.
     */
    class SpinnerStyle(val popupBackground: Int, val avatar: Int, val layout: Int)

    class OfferStyle(val itemLayout: Int)

    class ItemStyle(val layoutRes: Int)

    /**
     * Only the credited and pending statuses have an icon here, unlike AppRegistry's three status
     * looks.
     */
    class TransactionStyle(
        val itemLayout: Int,
        val expandableItemLayout: Int,
        val eventLayout: Int,
        val statusFont: Int,
        val expandedIcon: Int,
        val collapsedIcon: Int,
        val creditedIcon: Int,
        val pendingIcon: Int
    )

    class OfferLayouts(private val standard: Int, private val multiStep: Int) {
        fun standard() = standard
        fun multiStep() = multiStep
    }

    class HeaderLayouts(private val header: Int, private val spinnerItem: Int) {
        fun header() = header
        fun spinnerItem() = spinnerItem
    }
}
