/*
 * Builds a menu row with an icon, an optional action image, a title and a subtitle, all driven by
 * one MenuItemStyle value. Assigning style is the single path for change. It recreates the child
 * views when a maximum text size differs, rebuilds their constraints when geometry, card wrapping,
 * divider or subtitle-hiding values differ, and always rebinds drawables, colours and texts. The
 * titleText and subtitleText setters write straight to the views and into the current style's
 * mutable text fields, so a later rebind keeps them.
 */
package app.res

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.setMargins
import androidx.core.widget.ImageViewCompat
import app.ui.setVisibility
import app.ui.updateVisibility
import app.styles.StyledTextView
import drawable.DrawableBuilder

/**
 * The typed array is read only once, by read() in init; no child view exists until the first style
 * assignment runs createViews.
 */
class MenuItemView(context: Context, styleTypedArray: TypedArray) : ConstraintLayout(context) {

	/**
	 * The lateinit views are replaced whenever createViews runs, so nothing outside this class
	 * should keep a reference to them.
	 */
	private lateinit var iconView: MenuIconView

	private lateinit var actionView: ImageView

	private lateinit var titleView: StyledTextView

	private lateinit var subtitleView: StyledTextView

	/**
	 * contentLayout and cardView are non-null only while the style has isInsideCard set;
	 * buildLayout resets both before deciding.
	 */
	private var dividerView: View? = null

	private var contentLayout: ConstraintLayout? = null

	private var cardView: CardView? = null

	var style = MenuItemStyle()
		set(newStyle) {
			// The first assignment compares against the default style, whose maximum text sizes
			// are 0f. Creating the views needs a differing size there and a non-null iconStyle,
			// because the lateinit views are used below.
			if (hasSizeChanged(field, newStyle)) {
				createViews(actualStyle = newStyle)
			}
			// hasLayoutChanged is also true whenever the sizes changed, so freshly created views
			// always receive layout params.
			if (hasLayoutChanged(field, newStyle)) {
				buildLayout(actualStyle = newStyle)
			}

			bindStyle(actualStyle = newStyle)
			// field is updated last, so both checks above compare the previous style with the new
			// one.
			field = newStyle
		}

	var titleText: CharSequence = ""
		get() = titleView.text
		set(value) {
			field = value
			titleView.text = value
			// This mutates the current style object in place without running the style setter, so
			// no rebuild happens.
			style.titleText = value.toString()
		}

	var subtitleText: CharSequence = ""
		get() = subtitleView.text
		set(value) {
			field = value
			subtitleView.text = value
			style.subtitleText = value.toString()
			// Blanking a visible subtitle recomputes margins first, because style.subtitleText is
			// now blank and the title must take the bottom margin.
			if (value.isBlank()) {
				if (subtitleView.isVisible) {
					updateMargins(style)
				}
			}
			subtitleView.updateVisibility(value.isBlank() || style.subtitleHide)
		}


	init {
		style = read(styleTypedArray, context)
	}

	private fun applyTextStyle(textView: StyledTextView, typeface: Typeface?) {
		textView.ellipsize = TextUtils.TruncateAt.MARQUEE
		textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
		textView.isSingleLine = true
		textView.typeface = typeface
	}

	private fun buildLayout(actualStyle: MenuItemStyle) {
		// The children are reused across rebuilds, so they must be detached from any previous
		// parent before they are added again.
		contentLayout?.removeAllViews()
		removeAllViews()
		contentLayout = null
		cardView = null
		if (actualStyle.isInsideCard) {
			cardView = CardView(context).apply {
				minimumHeight = 60F.dp(context).toPx
				layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
			}
			contentLayout = ConstraintLayout(context).apply {
				layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
			}
			addView(cardView)
			cardView?.apply {
				addView(contentLayout)
			}
		}

		// When wrapped in a card, every child goes into the inner layout; otherwise it goes into
		// this view directly.
		val layout = contentLayout ?: this

		isClickable = true
		isFocusable = true

		layout.minimumHeight = 60F.dp(context).toPx
		// iconPosition 0 puts the icon before the texts; otherwise it goes after them and the action is shown
		val isIconLeft = actualStyle.iconPosition == 0

		// A 0x0 size with a 1:1 ratio and top and bottom parent constraints makes the icon a
		// square whose side follows the row height minus its vertical margins.
		val iconLayout = LayoutParams(0, 0)
		if (isIconLeft) {
			iconLayout.startToStart = LayoutParams.PARENT_ID
			iconLayout.setMargins(actualStyle.iconStartMargin.toPx,
				actualStyle.iconTopBottomMargins.toPx,
				0,
				actualStyle.iconTopBottomMargins.toPx)
		} else {
			iconLayout.endToEnd = LayoutParams.PARENT_ID
			iconLayout.setMargins(0,
				actualStyle.iconTopBottomMargins.toPx,
				actualStyle.iconStartMargin.toPx,
				actualStyle.iconTopBottomMargins.toPx)
		}
		iconLayout.topToTop = LayoutParams.PARENT_ID
		iconLayout.bottomToBottom = LayoutParams.PARENT_ID
		iconLayout.dimensionRatio = "1:1"
		iconView.layoutParams = iconLayout

		val actionLayout = LayoutParams(LayoutParams.WRAP_CONTENT, 0)
		actionLayout.setMargins(actualStyle.actionMargins.toPx)
		actionLayout.bottomToBottom = LayoutParams.PARENT_ID
		actionLayout.endToEnd = LayoutParams.PARENT_ID
		actionLayout.topToTop = LayoutParams.PARENT_ID
		// The action's height is 36% of the parent, and its width wraps to it through
		// adjustViewBounds.
		actionLayout.matchConstraintPercentHeight = 0.36F
		actionView.layoutParams = actionLayout
		// Only iconPosition 1 shows the action, so any value other than 0 or 1 puts the icon at
		// the end with the action hidden.
		actionView.setVisibility(actualStyle.iconPosition == 1, true)

		val titleLayout = LayoutParams(0, 0)
		if (isIconLeft) {
			titleLayout.startToEnd = iconView.id
			titleLayout.endToStart = actionView.id
		} else {
			titleLayout.startToStart = LayoutParams.PARENT_ID
			titleLayout.endToStart = iconView.id
		}
		// Title and subtitle form a vertical chain spanning the icon's top to its bottom; equal
		// weights of 1 split that height evenly between them.
		titleLayout.topToTop = iconView.id
		titleLayout.bottomToTop = subtitleView.id
		titleLayout.verticalWeight = 1F
		titleView.layoutParams = titleLayout

		val subtitleLayout = LayoutParams(0, 0)
		if (isIconLeft) {
			subtitleLayout.startToEnd = iconView.id
			subtitleLayout.endToStart = actionView.id
		} else {
			subtitleLayout.startToStart = LayoutParams.PARENT_ID
			subtitleLayout.endToStart = iconView.id
		}
		subtitleLayout.topToBottom = titleView.id
		subtitleLayout.bottomToBottom = iconView.id
		subtitleLayout.verticalWeight = 1F
		subtitleView.layoutParams = subtitleLayout

		updateMargins(actualStyle)

		// dividerType 0 means no divider; 1 is sized by width beside the icon, 2 spans the full width
		if (actualStyle.dividerType != 0) {
			dividerView = View(context).apply {
				id = View.generateViewId()
				if (actualStyle.dividerType == 1) {
					// Type 1 is a bar dividerSize wide, as tall as the icon, and aligned to the
					// icon's end edge or just before its start edge.
					val layoutParams = LayoutParams(actualStyle.dividerSize.toPx, 0)
					layoutParams.topToTop = iconView.id
					layoutParams.bottomToBottom = iconView.id
					if (isIconLeft) layoutParams.endToEnd = iconView.id else layoutParams.endToStart = iconView.id
					this.layoutParams = layoutParams
				} else if (actualStyle.dividerType == 2) {
					val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, actualStyle.dividerSize.toPx)
					layoutParams.bottomToBottom = LayoutParams.PARENT_ID
					this.layoutParams = layoutParams
				}
			}
		}

		layout.removeAllViews()
		// The add order sets the drawing order, so the divider is drawn over the other children.
		for (view in listOfNotNull(iconView, actionView, titleView, subtitleView, dividerView)) {
			layout.addView(view)
		}
	}

	private fun createViews(actualStyle: MenuItemStyle) {
		// Every rebuild generates new view ids, and the constraints in buildLayout depend on those
		// ids, so buildLayout must run after this.
		iconView = MenuIconView(context, actualStyle.iconStyle!!).apply {
			id = View.generateViewId()
		}

		actionView = ImageView(context).apply {
			id = View.generateViewId()
			adjustViewBounds = true
			setVisibility(actualStyle.iconPosition == 1, true)
		}

		// The maximum text size is fixed in the constructor and the shadow, so hasSizeChanged
		// forces this recreation. For example, a size of 18.9F passes 18 as the shadow's
		// horizontal value.
		titleView = StyledTextView(context = context,
			mode = 0,
			maxTextSize = actualStyle.titleMaxTextSize,
			textShadow = createTextShadow(actualStyle.titleMaxTextSize, 10F.dp(context), 4F.dp(context)))
			.apply {
				id = View.generateViewId()
			}

		subtitleView = StyledTextView(context = context,
			mode = 1,
			maxTextSize = actualStyle.subtitleMaxTextSize,
			textShadow = createTextShadow(actualStyle.subtitleMaxTextSize, 10F.dp(context), 4F.dp(context)))
			.apply {
				id = View.generateViewId()
			}
	}

	private fun bindStyle(actualStyle: MenuItemStyle) {
		(contentLayout ?: this)
			.apply {
				background = DrawableBuilder()
					.backgroundDrawable(actualStyle.itemBackground)
					.rippleEnabled(actualStyle.itemBackgroundRipple)
					.ripple(actualStyle.itemBackgroundRippleColor)
					.build()
				// itemStartEndPaddings is applied as raw pixels, unlike the Float margins, which
				// go through toPx.
				setPadding(actualStyle.itemStartEndPaddings, 0, actualStyle.itemStartEndPaddings, 0)
			}

		if (actualStyle.iconStyle != null) {
			iconView.style = actualStyle.iconStyle!!
		}

		// iconSrc always replaces the icon drawable, even when it is null.
		iconView.style = iconView.style.copy(iconDrawable = actualStyle.iconSrc)

		dividerView?.apply {
			background = DrawableBuilder()
				.rectangle()
				.backgroundColor(actualStyle.dividerColor)
				.build()
		}

		actionView.apply {
			setImageDrawable(actualStyle.actionDrawable)
			imageTintList = actualStyle.actionTintColor
			ImageViewCompat.setImageTintList(this, actualStyle.actionTintColor)
		}

		applyTextStyle(titleView, actualStyle.textFont)
		titleView.setTextColor(actualStyle.titleTextColor)
		titleView.isAllCaps = true
		// Bold is applied on top of the textFont set just above, not in place of it.
		titleView.setTypeface(titleView.typeface, Typeface.BOLD)
		titleView.letterSpacing = 0.0625F
		titleView.text = actualStyle.titleText

		applyTextStyle(subtitleView, actualStyle.textFont)
		subtitleView.setTextColor(actualStyle.subtitleTextColor)
		subtitleView.text = actualStyle.subtitleText

		// This uses the same hide rule as the subtitleText setter: blank or null text, or
		// subtitleHide.
		subtitleView.updateVisibility(actualStyle.subtitleText.isNullOrBlank() || actualStyle.subtitleHide)
	}

	/**
	 * Each Float is truncated by toInt. For example, a radius of 10.75F becomes 10.
	 */
	private fun createTextShadow(dx: Float, radius: Float, dy: Float): StyledTextView.TextShadow {
		return StyledTextView.TextShadow(radius.toInt(), dx.toInt(), 1, dy.toInt(), intArrayOf())
	}

	private fun updateMargins(actualStyle: MenuItemStyle) {
		val isIconLeft = actualStyle.iconPosition == 0
		// The title carries the bottom margin only when no subtitle is shown. With a margin of 8,
		// a lone title gets 8 top and 8 bottom, while a title with a subtitle gets 8 top and 0
		// bottom, and the subtitle gets 8 bottom.
		val bottomMargin =
			if (actualStyle.subtitleText.isNullOrBlank() || actualStyle.subtitleHide) actualStyle.textTopBottomMargins.toPx else 0

		if (isIconLeft) {
			// These casts require the params set by buildLayout, so this function must run only
			// after a layout pass.
			var titleLayout = titleView.layoutParams as LayoutParams
			titleLayout.setMargins(12F.dp(context).toPx, actualStyle.textTopBottomMargins.toPx, 0, bottomMargin)
			var subtitleLayout = subtitleView.layoutParams as LayoutParams
			subtitleLayout.setMargins(12F.dp(context).toPx, 0, 0, actualStyle.textTopBottomMargins.toPx)
		} else {
			var titleLayout = titleView.layoutParams as LayoutParams
			titleLayout.setMargins(12F.dp(context).toPx,
				actualStyle.textTopBottomMargins.toPx,
				12F.dp(context).toPx,
				bottomMargin)
			var subtitleLayout = subtitleView.layoutParams as LayoutParams
			subtitleLayout.setMargins(12F.dp(context).toPx,
				0,
				12F.dp(context).toPx,
				actualStyle.textTopBottomMargins.toPx)
		}
	}

	// True when the views have to be laid out again for the new style
	fun hasLayoutChanged(src: MenuItemStyle, dstn: MenuItemStyle): Boolean {
		// A subtitle changing from non-blank to blank forces a rebuild so that updateMargins moves
		// the bottom margin to the title. Changing it from blank to non-blank does not trigger a
		// rebuild by itself.
		return !(!hasSizeChanged(src, dstn) && src.iconPosition == dstn.iconPosition && src.iconTopBottomMargins == dstn.iconTopBottomMargins && src.iconStartMargin == dstn.iconStartMargin && src.dividerType == dstn.dividerType && src.dividerSize == dstn.dividerSize && src.isInsideCard == dstn.isInsideCard && src.actionMargins == dstn.actionMargins && src.textTopBottomMargins == dstn.textTopBottomMargins && src.subtitleHide == dstn.subtitleHide) || (!src.subtitleText.isNullOrBlank() && dstn.subtitleText.isNullOrBlank())
	}

	/**
	 * Only the two maximum text sizes count here, since they are baked into views built by
	 * createViews.
	 */
	fun hasSizeChanged(src: MenuItemStyle, dstn: MenuItemStyle): Boolean {
		return src.titleMaxTextSize != dstn.titleMaxTextSize || src.subtitleMaxTextSize != dstn.subtitleMaxTextSize
	}

	/**
	 * The Float dimensions are converted with toPx where used. titleText and subtitleText are var
	 * and are updated by the text setters, and as data class fields they take part in equality.
	 */
	data class MenuItemStyle(val itemBackground: Drawable? = null,
		val itemBackgroundRipple: Boolean = false,
		val itemBackgroundRippleColor: ColorStateList? = null,
		val itemStartEndPaddings: Int = 0,
		val iconSrc: Drawable? = null,
		val iconStyle: MenuIconView.MenuIconStyle? = null,
		val iconPosition: Int = 0,
		val iconStartMargin: Float = 0f,
		val iconTopBottomMargins: Float = 0f,
		val dividerType: Int = 0,
		val dividerSize: Float = 0f,
		val dividerColor: ColorStateList? = null,
		val isInsideCard: Boolean = false,
		val actionMargins: Float = 0f,
		val actionDrawable: Drawable? = null,
		val actionTintColor: ColorStateList? = null,
		val titleMaxTextSize: Float = 0f,
		val titleTextColor: ColorStateList? = null,
		var titleText: String? = null,
		val subtitleMaxTextSize: Float = 0f,
		val subtitleTextColor: ColorStateList? = null,
		var subtitleText: String? = null,
		val subtitleHide: Boolean = false,
		val textFont: Typeface? = null,
		val textTopBottomMargins: Float = 0f)

	companion object
}
