package loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment

/**
 * A loading dialog with one image that grows from [startScale] to [endScale] and then turns on
 * [property] from [fromValue] to [toValue], [repeatCount] more times; each turn shows the next of
 * the frames.
 */
class LoadingDialog : DialogFragment() {
    private var frames: List<Int> = emptyList()
    private var frame = 0
    private var animator: ObjectAnimator? = null

    var isDismissible = true
    var startScale = 1f
    var endScale = 1f
    /** Delay in ms before the image grows and turns. */
    var startDelay = 0
    /** Time in ms between two animation frames. */
    var frameDuration = 16
    /** Time in ms of the growth. */
    var duration = 0
    var repeatCount = 0
    var property = "rotation"
    /** Time in ms of one turn. */
    var animationDuration = 0
    var fromValue = 0f
    var toValue = 0f
    /** The x of the turn's pivot, in pixels from the image's left. */
    var pivot = 0f

    fun setFrames(frames: List<Int>) {
        this.frames = frames
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read only when the dialog is created; changing isDismissible later has no effect until
        // the next creation.
        isCancelable = isDismissible
        val image = ImageView(requireContext())
        frames.firstOrNull()?.let(image::setImageResource)
        image.pivotX = pivot
        image.scaleX = startScale
        image.scaleY = startScale
        image.animate().scaleX(endScale).scaleY(endScale)
            .setStartDelay(startDelay.toLong()).setDuration(duration.toLong())
        // setFrameDelay is static, so it changes the frame delay of every ValueAnimator in the
        // process.
        ValueAnimator.setFrameDelay(frameDuration.toLong())
        animator = ObjectAnimator.ofFloat(image, property, fromValue, toValue).apply {
            duration = animationDuration.toLong()
            // The turn waits for the growth to end: startDelay 200 and duration 300 start it at
            // 500 ms.
            startDelay = (this@LoadingDialog.startDelay + this@LoadingDialog.duration).toLong()
            // Counts repeats after the first turn: 2 gives three turns in all, and
            // ValueAnimator.INFINITE never stops.
            repeatCount = this@LoadingDialog.repeatCount
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    // frame starts at 0, the image already shown; pre-increment then modulo wraps,
                    // so 3 frames show 1, 2, 0, 1 on repeats.
                    if (frames.isNotEmpty()) image.setImageResource(frames[++frame % frames.size])
                }
            })
            start()
        }
        return Dialog(requireContext()).apply {
            setContentView(image)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        // Cancelled here so the repeating animator stops driving the image once the view is gone.
        animator?.cancel()
        super.onDestroyView()
    }
}
