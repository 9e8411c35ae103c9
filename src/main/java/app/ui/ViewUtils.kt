/*
 * Extension helpers for view visibility, clickability and tint; the visibility functions with a
 * nullable receiver do nothing when called on null.
 */
package app.ui

import ColorUtils.ResourceHelper
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat

fun View?.makeInvisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.makeGone() {
    this?.visibility = View.GONE
}

fun View?.makeVisible() {
    this?.visibility = View.VISIBLE
}

/**
 * makeInvisible only matters when hiding: setVisibility(false, true) gives INVISIBLE, and
 * setVisibility(false) gives GONE.
 */
fun View?.setVisibility(isVisible: Boolean, makeInvisible: Boolean = false) {
    when {
        isVisible -> makeVisible()
        makeInvisible -> makeInvisible()
        else -> makeGone()
    }
}

/**
 * This is the inverse of setVisibility, where hide true hides the view: updateVisibility(true)
 * gives GONE, and updateVisibility(false, true) still shows the view.
 */
fun View?.updateVisibility(hide: Boolean, makeInvisible: Boolean = false) {
    when {
        hide && makeInvisible -> makeInvisible()
        hide -> makeGone()
        else -> makeVisible()
    }
}

/**
 * Sets the text and also forces the view visible, so a label that was hidden reappears.
 */
fun TextView.setTextRes(@StringRes textRes: Int) {
    setText(textRes)
    makeVisible()
}

fun TextView.setTextAndShow(text: String) {
    setText(text)
    makeVisible()
}

fun View.disableClick() {
    isClickable = false
}

fun View.enableClick() {
    isClickable = true
}

/**
 * These compare for an exact match, so an INVISIBLE view is neither visible nor gone.
 */
fun View.isVisible() = visibility == View.VISIBLE
fun View.isGone() = visibility == View.GONE

fun List<View>.makeAllVisible() {
    forEach { it.makeVisible() }
}

fun List<View>.makeAllGone() {
    forEach { it.makeGone() }
}

fun List<View>.setAllVisibility(isVisible: Boolean, makeInvisible: Boolean = false) {
    forEach { it.setVisibility(isVisible, makeInvisible) }
}

fun ImageView.setTintColor(
    @ColorRes colorRes: Int,
    mode: PorterDuff.Mode = PorterDuff.Mode.MULTIPLY
) {
    this.setColorFilter(ResourceHelper.getColor(colorRes), mode)
}

/**
 * The single color applies to every view state.
 */
fun View.setBackgroundTint(@ColorInt color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}
