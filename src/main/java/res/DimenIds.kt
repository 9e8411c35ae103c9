package res

/** Dimensions of the offerwall's tab strip. */
object DimenIds {
    /**
     * Resource ids, not pixels; resolve them through Resources before use.
     */
    const val tabHeight = R.dimen.tab_height
    const val tabMarginHorizontal = R.dimen.tab_margin_horizontal
    const val tabMarginVertical = R.dimen.tab_margin_vertical
}
