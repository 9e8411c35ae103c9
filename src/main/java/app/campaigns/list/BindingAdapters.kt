/*
 * Data binding adapters that copy LiveData values onto views. They handle theme fields from a
 * LayoutProvider (image, text colour, background, indicator colour), strings, progress numbers and
 * visibility flags. Most adapters do nothing while the LiveData or its value is null, leaving the
 * view as it was. textDimension, rUZXnUxD and the LinearLayout visibility adapters instead treat
 * null as empty or false. Layouts must use these exact attribute names to reach them.
 */
package app.campaigns.list

import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData

import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator

import StatusModel.BackgroundType
import StatusModel.LayoutProvider

object BindingAdapters {

    @BindingAdapter("drawableRes")
    @JvmStatic
    fun bindImage(view: ImageView, data: LiveData<LayoutProvider>?) {
        // Loads the theme's drawable resource through Glide into the image view.
        if (data?.value != null) {
            Glide.with(view.context)
                .load(ContextCompat.getDrawable(view.context, data.value!!.imageRes))
                .into(view)
        }
    }

    @BindingAdapter("textColorRes")
    @JvmStatic
    fun bindTextColor(view: TextView, data: LiveData<LayoutProvider>?) {
        if (data?.value != null) {
            // Applies the colour resource from the theme's text style.
            view.setTextColor(ContextCompat.getColor(view.context, data.value!!.textStyle.colorRes))
        }
    }

    @BindingAdapter("backgroundProvider")
    @JvmStatic
    fun bindBackground(view: ConstraintLayout, data: LiveData<LayoutProvider>?) {
        // The background comes from the current LayoutProvider value.
        if (data?.value != null) {
            val background = data.value!!.background

            // Only a gradient background reads gradientRes, and every other type reads solidColorRes;
            // the one that is read must be non-null.
            if (background.type == BackgroundType.GRADIENT) {
                view.background = ContextCompat.getDrawable(view.context, background.gradientRes!!)
            } else {
                view.setBackgroundColor(ContextCompat.getColor(view.context, background.solidColorRes!!))
            }
        }
    }

    @BindingAdapter("textDimension")
    @JvmStatic
    fun bindText(view: TextView, data: LiveData<String>?) {
        // A null LiveData or null value clears the text to an empty string.
        view.text = data?.value ?: ""

    }

    @BindingAdapter("textDimensionWithVisibility")
    @JvmStatic
    fun bindVisibleText(view: TextView, data: LiveData<String>?) {
        // Only ever makes the view visible, so a later null value leaves the old text showing.
        if (data?.value != null) {
            view.visibility = View.VISIBLE
            view.text = data.value
        }
    }

    @BindingAdapter("rUZXnU")
    @JvmStatic
    fun bindProgress(view: LinearProgressIndicator, data: LiveData<Int>?) {
        if (data?.value != null) {
            // The value is passed to the indicator unchanged.
            view.progress = data.value!!
        }
    }

    @BindingAdapter("rUZXnUxD")
    @JvmStatic
    fun bindProgressVisibility(progressBar: ProgressBar, data: LiveData<Boolean>?) {
        // Null counts as false, so the bar is hidden with GONE.
        progressBar.visibility = if (data?.value == true) View.VISIBLE else View.GONE
    }

    @BindingAdapter("app:indicatorColor")
    @JvmStatic
    fun bindIndicatorColor(view: LinearProgressIndicator, data: LiveData<LayoutProvider>?) {
        if (data?.value != null) {
            // Indicator colour comes from the theme's colour resource.
            view.setIndicatorColor(ContextCompat.getColor(view.context, data.value!!.indicatorColor))
        }
    }

    @BindingAdapter("percentage")
    @JvmStatic
    fun bindLoadingText(view: TextView, percent: LiveData<Int>?) {
        if (percent?.value != null) {
            // A value of 42 shows "Loading...42%".
            view.text = "Loading..." + percent.value!! + "%"
        }
    }

    // Hides the layout while the flag is true
    @BindingAdapter("isVisible")
    @JvmStatic
    fun bindVisibility(view: LinearLayout, isVisible: LiveData<Boolean>?) {
        // A null value counts as false, so the layout stays shown.
        if (isVisible?.value == true) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }
    @BindingAdapter("sDjZZI")
    @JvmStatic
    fun bindInvertedVisibility(linearLayout: LinearLayout, isVisible: LiveData<Boolean>?) {
        // The inverse of isVisible for layouts: true shows it, while false or null hides it.
        if (isVisible?.value == true) {
            linearLayout.visibility = View.VISIBLE
        } else {
            linearLayout.visibility = View.GONE
        }
    }

    @BindingAdapter("xJ81SI")
    @JvmStatic
    fun bindFadeVisibility(
        layout: ConstraintLayout,
        isVisible: LiveData<Boolean>?
    ) {
        // True shows the layout at once, while false or null fades it out instead of hiding it
        // abruptly.
        if (isVisible?.value == true) {
            layout.visibility = View.VISIBLE
        } else {
            bindFadeOutView(layout)
        }
    }

    // Leaves the visibility untouched while no value is set
    @BindingAdapter("isVisible")
    @JvmStatic
    fun bindTextVisibility(view: TextView, isVisible: LiveData<Boolean>?) {
        if (isVisible?.value != null) {
            // False hides the view. This adapter shares the isVisible attribute with the
            // LinearLayout one, where true means hidden. Data binding picks between them by view
            // type.
            view.visibility = if (isVisible.value != true) View.GONE else View.VISIBLE
        }
    }

    /**
     * The delayed transition must start before visibility changes so the Fade captures it. It runs
     * for 300 ms on the parent, which must be a ViewGroup, and targets only this view.
     */
    private fun bindFadeOutView(view: ConstraintLayout) {
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup,
            Fade().apply {
                duration = 300
                addTarget(view)
            })
        view.visibility = View.GONE
    }


}
