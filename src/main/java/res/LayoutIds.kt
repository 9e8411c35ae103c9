package res

/** Layouts of the offerwall screens that are named through this holder. */
object LayoutIds {
    /**
     * Layout resource ids for inflating, not view ids.
     */
    const val homeLayout = R.layout.monlix_home_fragment
    const val monlixLoadingScreen = R.layout.monlix_loading_screen
}
