/*
 * Shows a full-screen game popup whose layout, texts and buttons depend on the PopupContent
 * subtype. Chained setters store an inflater, a type and callbacks. show() inflates a fresh
 * binding, configures it, starts a star burst for some types and opens a PopupWindow over the
 * activity's decor view. Button clicks go through private handlers that call the callbacks.
 * Primary and restart clicks then clear the stored callbacks and type, so the setters must be
 * called again before the next show(). Closing the window runs its listener, which nulls
 * popupWindow and then calls dismissCallback.
 */
package app.gamepopup

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setMargins
import app.game.GameTools.loadIcon
import app.ui.binding.GamePopupBinding
import app.ui.setAllVisibility
import app.ui.setBackgroundTint
import app.ui.setVisibility
import gift.freecards.apex.R
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import ColorUtils.ResourceHelper as DpConverter

class GamePopup {
    /**
     * Replaced on every show(). playStarBurst reads it, so it must be assigned before the burst;
     * reading it before any show() throws UninitializedPropertyAccessException.
     */
    private lateinit var binder: GamePopupBinding
    private var inflater: LayoutInflater? = null
    private var popupWindow: PopupWindow? = null

    /**
     * popupType and the next three callbacks are nulled by clearCallbacks. dismissCallback is not;
     * only dismissPopup(false) or its setter changes it.
     */
    private var popupType : PopupContent? = null
    private var confirmCallback: (() -> Boolean)? = null
    private var secondaryCallback: (() -> Unit)? = null
    private var restartCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    fun setInflater(inflater: LayoutInflater): GamePopup {
        this.inflater = inflater
        return this
    }

    fun setPopupType(type: PopupContent): GamePopup {
        this.popupType = type
        return this
    }

    fun setDismissCallback(callback: (() -> Unit)?): GamePopup {
        this.dismissCallback = callback
        return this
    }

    /**
     * After a primary click, true closes the popup. false or no callback leaves it open.
     */
    fun setConfirmCallback(callback: (() -> Boolean)?): GamePopup {
        this.confirmCallback = callback
        return this
    }

    fun setRestartCallback(callback: (() -> Unit)?): GamePopup {
        this.restartCallback = callback
        return this
    }
    fun setSecondaryCallback(callback: (() -> Unit)?): GamePopup {
        this.secondaryCallback = callback
        return this
    }

    /**
     * Without an inflater or a type nothing is shown. Because clearCallbacks nulls popupType, a
     * second show() after a primary click needs setPopupType again.
     */
    fun show(): GamePopup {
        val inflater = this.inflater ?: return this
        val type = this.popupType ?: return this

        // 如果已经在显示，则先关闭
        if (popupWindow?.isShowing == true) {
            // Uses the default true, so closing the old popup here still fires dismissCallback
            // before the new one opens.
            dismissPopup()
        }

        // The callbacks are passed as values and captured by the click listeners. Later setter
        // calls and clearCallbacks don't change what an open popup's buttons call.
        showPopup(
            inflater = inflater,
            confirmCallback= confirmCallback,
            restartCallback= restartCallback,
            secondaryCallback= secondaryCallback,
            type = type
        )
        return this
    }
    /**
     * Passing false nulls dismissCallback for good, not just for this close, and does so even when
     * no popup is open.
     */
    fun dismissPopup(isTriggeredByCallback: Boolean = true)  {
        // 为false时，关闭后不触发关闭回调
        if (!isTriggeredByCallback) dismissCallback = null

        popupWindow?.dismiss()
        // popupWindow 会在 onDismiss 监听器中被设为 null
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing == true
    }

    /**
     * The ad or request that a button waited for is done: the popup closes, and its dismiss
     * callback moves on.
     */
    fun hideLoading() {
        dismissPopup()
    }

    // --- 内部实现 ---

    private fun showPopup(
        inflater: LayoutInflater,
        confirmCallback: (() -> Boolean)?,
        restartCallback: (() -> Unit)?,
        secondaryCallback: (() -> Any?)?,
        type: PopupContent
    )
    {
        // Inflated without a parent. The binder field now points at this newest view tree.
        this.binder = GamePopupBinding.inflate(inflater, null, false)
        val popupView = binder.root

        bindPopupContent(binder, type, confirmCallback, secondaryCallback, restartCallback)

        // MATCH_PARENT in both directions makes the window cover the whole screen.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            setOnDismissListener { onPopupDismissed(this@GamePopup) }
        }

        playStarBurst(popupView, type)
        // The window is placed over the activity's window; the popup's own view has no window yet.
        val parent = (inflater.context as? Activity)?.window?.decorView ?: popupView
        popupWindow?.showAtLocation(parent, Gravity.CENTER, 0, 0)
    }

    private fun bindPopupContent(
        binding: GamePopupBinding,
        type: PopupContent,
        confirmCallback: (() -> Boolean)?,
        secondaryCallback: (() -> Any?)?,
        restartCallback: (() -> Unit)?,)
    {
        binding.outerIconIv.bringToFront()
        //只有开始弹窗显示当前阶段参数
        listOf(binding.outerIconIv,binding.outerIconLevelTv).setAllVisibility(type is StartPopup)
        binding.innerIconIv.setVisibility(type is StartPopup)
        //只有Restart显示的Tips
        listOf(binding.subtitleTv,binding.closeIv).setAllVisibility(type is RestartPopup)
        //只有Frequency和MissionFinished显示成功图标
        binding.innerIconSuccessIv.setVisibility(type is FrequencyRewardPopup || type is MissionFinishedState)
        //只有MissionFinished显示中央的奖励提示
        binding.rewardLayout.setVisibility(type is  MissionFinishedState)

        // 2. 获取所有待更新的 参数
        val popupParams = binding.popupLayout.layoutParams as? ConstraintLayout.LayoutParams
        val contentParams = binding.titleTv.layoutParams as? ConstraintLayout.LayoutParams
        val rewardParams = binding.rewardLayout.layoutParams as? ConstraintLayout.LayoutParams

        // Both icons load the same URI even when they are hidden.
        listOf(binding.outerIconIv, binding.innerIconIv).forEach {
            it.loadIcon(type.iconUri)}
        // toInt() truncates toward zero, so 12.9 shows "12" and -1.5 shows "-1".
        binding.rewardValueTv.text = type.value.toInt().toString()
        binding.rewardTitleTv.text=if(type is FrequencyRewardPopup)
            DpConverter.getString(R.string.game_popup_frequency_reward_label)
        else
            DpConverter.getString(R.string.game_popup_reward_label)

        // Shared setup for three types. The when below can override it, as MissionFinishedState
        // does with the button text.
        if(type is ButtonPopup || type is FrequencyRewardPopup || type is MissionFinishedState){
            popupParams?.verticalBias = 0.4f
            // The androidx setMargins(Int) overload sets all four margins to the same value.
            contentParams?.setMargins(DpConverter.dpToPx(16))//这是上下左右四个值都一样的情况
            rewardParams?.setMargins(DpConverter.dpToPx(0), DpConverter.dpToPx(8),DpConverter.dpToPx(0), DpConverter.dpToPx(16))
            binding.popupLayout.setPaddingRelative(0, 0, 0, 0)
            binding.popupButton.text=DpConverter.getString(R.string.game_popup_complete_button_text)
            binding.closeIv.setOnClickListener{ onCloseClicked(it) }
        }

        when(type){
            is StartPopup ->{
                binding.outerIconLevelTv.text = type.level.toString()
                // verticalBias places the card between top (0) and bottom (1): Start 0.8, the
                // three shared types 0.4, Restart 0.2.
                popupParams?.verticalBias = 0.8f
                contentParams?.setMargins(DpConverter.dpToPx(16), DpConverter.dpToPx(32),DpConverter.dpToPx(16), DpConverter.dpToPx(16))
                rewardParams?.setMargins(DpConverter.dpToPx(0), DpConverter.dpToPx(16),DpConverter.dpToPx(0), DpConverter.dpToPx(16))
                binding.popupLayout.setPaddingRelative(0, DpConverter.dpToPx(32), 0, 0)
                binding.popupButton.text=DpConverter.getString(R.string.game_popup_start_button_text)
                binding.titleTv.text=type.title
                binding.closeIv.setOnClickListener{ onStartClicked(it) }
            }
            is RestartPopup ->{
                popupParams?.verticalBias = 0.2f
                contentParams?.setMargins(DpConverter.dpToPx(32))
                rewardParams?.setMargins(DpConverter.dpToPx(0), DpConverter.dpToPx(8),DpConverter.dpToPx(0), DpConverter.dpToPx(16))
                binding.popupLayout.setPaddingRelative(0, 0, 0, 0)
                binding.popupButton.text=DpConverter.getString(R.string.game_popup_restart_button_text)
                binding.titleTv.text=DpConverter.getString(R.string.game_popup_restart_title)
                binding.subtitleTv.text=type.progressText
                // On a restart popup the close icon restarts: callback, then close (firing
                // dismissCallback), then clear.
                binding.closeIv.setOnClickListener{ onRestartClicked(restartCallback,this@GamePopup,it) }

                // A null config leaves the second button as inflated.
                bindSecondButton(binding.secondButton , type.secondButton)
            }
            is ButtonPopup ->{
                binding.titleTv.text=type.progressText
                bindSecondButton(binding.secondButton , type.secondButton)
            }
            is FrequencyRewardPopup->{
                binding.titleTv.text=type.title
            }
            is MissionFinishedState->{
                // Replaces the "complete" text set in the shared block above.
                binding.popupButton.text=DpConverter.getString(android.R.string.ok)
                binding.titleTv.text=type.progressText
                bindSecondButton(binding.secondButton , type.secondButton)
            }
        }

        // Set for every type. The second button gets a listener even when bindSecondButton was not
        // called for it.
        binding.popupButton.setOnClickListener { onPrimaryClicked(confirmCallback,this@GamePopup,it) }
        binding.secondButton.setOnClickListener { onSecondaryClicked(secondaryCallback,it) }
    }

    private fun bindSecondButton(button: Button, params: PopupSecondBtnConfig?) {
        if (params == null) return
        button.text = params.text
        button.setBackgroundTint(params.backgroundTintColor)
        // 使用传入的图标
        button.setCompoundDrawablesWithIntrinsicBounds(params.iconResId, 0, 0, 0)
        // 按钮内边距
        button.setPadding(DpConverter.dpToPx(12), 0, DpConverter.dpToPx(12), 0)
        // 控制按钮显隐
        button.setVisibility(params.isVisible)
    }

    private fun playStarBurst(view: View, type: PopupContent) {
        // 播放星星粒子动画
        if(type is ButtonPopup || type is MissionFinishedState)
        {
            val sizeList = listOf(Size.MEDIUM)
            val starDrawableId = R.drawable.game_popup_star
            // Throws if the drawable cannot be loaded.
            val starDrawable = DpConverter.getDrawable(starDrawableId)!!
            val multiBitmapList = listOf(Shape.DrawableShape(starDrawable, true))
            val colorList = listOf(10734318, 11860407, 14064383, 16762741)
            // 实例化 ParticleSystem
            Party(
                0,
                180,
                0f,
                40f,
                0.9f,
                sizeList,
                colorList,
                multiBitmapList,
                rotation = Rotation(),
                emitter = Emitter(100L, TimeUnit.MILLISECONDS).max(100),
                position = Position.Relative(0.0, 0.3)
            ).run {
                // Starts two bursts on the new binding's view. One comes from the left edge at 30%
                // height going right; the copy has angle 180 and comes from the right edge going
                // left. Each emits up to 100 stars over 100 ms, so 200 in total.
                binder.konfettiView.start(this,
                    copy(180, position = Position.Relative(1.0, 0.3)))
            }
        }
    }

    /**
     * 点击固定重启弹窗：
     * 1、触发重启回调
     * 2、关闭当前弹窗
     * 3、重置弹窗类回调参数
     */
    private fun onRestartClicked(restartCallback: (()-> Unit)?,context: GamePopup, view: View) {
        restartCallback?.invoke()
        context.dismissPopup()
        // dismissCallback survives, so it still runs on later closes.
        context.clearCallbacks()
    }

    /**
     * 开始游戏弹窗关闭按钮无效
     */
    private fun onStartClicked(view: View){}

    /**
     * 完成弹窗关闭按钮 无效
     */
    private fun onCloseClicked(view: View){}
    /**
     * 点击第二按钮：
     * 1、触发第二按钮回调
     */
    private fun onSecondaryClicked(secondaryCallback: (()-> Any?)?,  view: View) {
        // The result is ignored and the popup stays open.
        secondaryCallback?.invoke()
    }


    /**
     * 点击主要按钮：
     * 1、触发主要按钮回调
     * 2、若主要按钮回调返回值为true，则关闭弹窗
     * 3、重置弹窗类回调参数
     */
    private fun onPrimaryClicked(
        confirmCallback: (() -> Boolean)?,
        context: GamePopup, view: View) {
        // With no callback this is null, so the popup stays open. The callbacks are cleared either
        // way.
        val isExecuted = confirmCallback?.invoke()
        if (isExecuted == true) {
            context.dismissPopup()
        }
        context.clearCallbacks()
    }

    private fun clearCallbacks() {
        confirmCallback = null
        secondaryCallback = null
        restartCallback = null
        popupType=null
    }

    private fun onPopupDismissed(context: GamePopup) {
        // Nulled before the callback runs, so a dismissCallback that calls show() or isShowing()
        // sees no window, and a new window it opens is not overwritten.
        context.popupWindow = null
        context.dismissCallback?.invoke()
    }
}
