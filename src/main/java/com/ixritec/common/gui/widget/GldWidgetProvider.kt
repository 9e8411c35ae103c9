/*
 * Renders a home-screen widget from the latest WidgetData received by broadcast: a balance badge
 * and progress bar, a take-currency button, and three shortcut buttons with badges. onUpdate only
 * asks WidgetManager to refresh data. Drawing happens when a "gui.widget.DATA_CHANGED" broadcast
 * arrives: its payload is stored in widgetData and every placed instance is redrawn. Each redraw
 * first runs bindSignInState, and only signed-in data goes on to the balance, progress and button
 * setup. Enable and disable broadcasts toggle WidgetManager's flag and log analytics, and enabling
 * also tries to report a stored promo tracking id on an IO coroutine.
 */
package com.ixritec.common.gui.widget

import ColorUtils.ResourceHelper
import ColorUtils.getString
import analytics.Analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import app.messages.MessageTexts
import app.network.Network2
import app.prefs.AppPrefKey
import app.prefs.UserPrefKey
import app.widget.WidgetManager

import com.ixritec.common.gui.activities.LaunchActivity
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.managers.widget.WidgetButtonData
import com.ixritec.common.managers.widget.WidgetData

import gift.freecards.apex.R

import kotlin.coroutines.CoroutineContext

class GldWidgetProvider : AppWidgetProvider() {

    /**
     * Parent job of coroutineScope. It must stay declared above coroutineScope, because
     * createContext reads it while the instance is initialized.
     */
    private val job = Job()
    private val coroutineScope = CoroutineScope(createContext())
    /**
     * Starts as a default WidgetData and is replaced only by a DATA_CHANGED broadcast that carries
     * the extra. A broadcast without it redraws with the previous value.
     */
    private var widgetData: WidgetData = WidgetData()

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The ids and manager are unused here; views are only built in updateAllWidgets.
        WidgetManager.updateData()
    }


    override fun onReceive(context: Context?, intent: Intent) {
        // The base class dispatches the standard widget actions to callbacks such as onUpdate; the
        // when block below adds the custom data action and enable/disable side effects.
        super.onReceive(context, intent)

        when (intent.action) {
            "gui.widget.DATA_CHANGED" -> {
                // getParcelableExtra returns null when the extra is missing, so the let is skipped
                // and the old data is kept.
                intent.getParcelableExtra<WidgetData>("gui.widget.DATA_TAG")?.let {
                    widgetData = it
                }
                updateAllWidgets(context)
            }

            // Sent when the first instance of this widget is placed; DISABLED is sent when the
            // last one is removed.
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                WidgetManager.setWidgetsEnabled()
                checkPromoTracking()
                Analytics.logEvent(
                    "widget_added"
                )
            }

            AppWidgetManager.ACTION_APPWIDGET_DISABLED -> {
                WidgetManager.setWidgetsEnabled(false)
                Analytics.logEvent(
                    "widget_removed"
                )
            }
        }
    }

    /**
     * Reports the promo only when the key exists, the active session id is non-blank, and the
     * stored id is neither null nor -1. For example, a stored 42 with session "abc" calls
     * completeTrackedPromo(42); after a clean response, -1 is written so later enables stop here.
     */
    private fun checkPromoTracking() {
        UserPrefKey.promoOfferTrackingId.apply {
            if (!contains()) return

            val sessionId = AppPrefKey.activeSessionId.getStringOrNull()
            if (sessionId.isNullOrBlank()) return
            val promoId = getInt()
            if (promoId == null || promoId == -1) return

            coroutineScope.launch {
                // A null response ends the coroutine without touching the pref, so the id is
                // retried on the next enable.
                val response = Network2.completeTrackedPromo(promoId) ?: return@launch

                // The explicit == false comparison means only an exact false passes, so any other
                // value leaves the id stored.
                if (!response.hasException() && response.isNetworkException == false) {
                    // The coroutine runs on IO, so the pref write is moved to the main dispatcher.
                    withContext(Dispatchers.Main) {
                        setInt(-1)
                    }
                }
            }
        }
    }

    private fun updateAllWidgets(context: Context?) {
        val manager = AppWidgetManager.getInstance(context)
        // With a null context nothing is drawn.
        if (context == null) return

        // Ids of every placed instance of this provider. An empty array makes updateWidgets a
        // no-op.
        val ids = manager.getAppWidgetIds(
            ComponentName(
                context,
                GldWidgetProvider::class.java
            )
        )
        updateWidgets(context, manager, ids)
    }

    private fun updateWidgets(
        context: Context,
        manager: AppWidgetManager,
        ids: IntArray
    ) {
        for (appWidgetId in ids) {
            // A fresh RemoteViews is built per id, so every instance gets identical content.
            val views = RemoteViews(context.packageName, R.layout.appwidget)
            with(widgetData) {
                // return@with skips only the rest of this block, so a signed-out widget still
                // reaches updateAppWidget showing just the sign-in button.
                if (bindSignInState(views, context, this) == null) return@with
                views.setTextViewText(R.id.progressBadgeTv, balance.toString())
                // The maximum is required and the progress is balance; required 100 with balance
                // 40 fills 40% of the bar.
                views.setProgressBar(R.id.earnedPb, required, balance, false)

                views.setTextViewText(R.id.takeCurrencyBtn, MessageTexts.offersButtonText)
                views.setOnClickPendingIntent(R.id.takeCurrencyBtn, getTakeCurrencyPendingIntent(context))

                populateButtons(views, context, this)
            }

            manager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Returns null for signed-out data, which tells the caller to stop, and "" for signed-in data,
     * which lets it continue.
     */
    private fun bindSignInState(
        views: RemoteViews,
        context: Context,
        data: WidgetData
    ): Any? {
        val mainViews = listOf(
            R.id.progressBadgeIv,
            R.id.progressBadgeTv,
            R.id.earnedPb,
            R.id.buttonsLl,
            R.id.takeCurrencyBtn
        )

        val stringResult = when (data.isAuthorized) {
            false -> {
                mainViews.forEach { v ->
                    views.setViewVisibility(v, View.GONE)
                }
                views.setTextViewText(R.id.authorizeBtn, R.string.main_widget_sign_in.getString())
                views.setViewVisibility(R.id.authorizeBtn, View.VISIBLE)
                views.setOnClickPendingIntent(R.id.authorizeBtn, getAuthorizePendingIntent(context))

                null
            }

            // cashbackRl visibility is only set in this branch; the signed-out branch leaves it as
            // the layout defines.
            true -> {
                val cashbackVisibility =
                    if (data.cashbackData.showBtn) View.VISIBLE else View.GONE
                views.setViewVisibility(R.id.authorizeBtn, View.GONE)
                views.setViewVisibility(R.id.cashbackRl, cashbackVisibility)

                mainViews.forEach { v ->
                    views.setViewVisibility(v, View.VISIBLE)
                }
                ""
            }
        }
        return stringResult
    }

    private fun populateButtons(
        views: RemoteViews,
        context: Context,
        data: WidgetData
    ) {
        // Кнопки - Кэшбэк, Компенсации, Сундук !!!
        listOf(
            Triple(
                R.id.chestBtn,
                R.string.main_widget_chest.getString(),
                getChestPendingIntent(context)
            ),
            Triple(
                R.id.payoutsBtn,
                R.string.main_menu_payouts_title.getString(),
                getPayoutsPendingIntent(context)
            ),
            Triple(
                R.id.cashbackBtn,
                R.string.main_menu_cashback_title.getString(),
                getCashbackPendingIntent(context)
            )
        ).forEach { t ->
            views.setTextViewText(t.first, t.second)
            // Each button gets its own PendingIntent built with a distinct request code.
            views.setOnClickPendingIntent(t.first, t.third)
        }

        // Всплывающие важки
        listOf(
            R.id.chestBtnBadgeTv to data.chestData,
            R.id.payoutsBtnBadgeTv to data.payoutData,
            R.id.cashbackBtnBadgeTv to data.cashbackData
        ).forEach { t ->
            views.setViewVisibility(t.first, getBadgeVisibility(t.second))
            // The text is set even when badgeText is null; getBadgeVisibility hides the view in
            // that case.
            views.setTextViewText(t.first, t.second.badgeText)
        }

        // Окраска
        setButtonState(
            views, R.id.chestBtn, R.drawable.widget_chest_active_icon,
            R.drawable.widget_chest_passive_icon, data.chestData.isActive
        )
        setButtonState(
            views, R.id.payoutsBtn, R.drawable.widget_payouts_active_icon,
            R.drawable.widget_payouts_passive_icon, data.payoutData.isActive
        )
        setButtonState(
            views, R.id.cashbackBtn, R.drawable.widget_cashback_active_icon,
            R.drawable.widget_cashback_passive_icon, data.cashbackData.isActive
        )
    }

    private fun setButtonState(
        views: RemoteViews,
        btnViewId: Int,
        activeIcon: Int,
        passiveIcon: Int,
        isActive: Boolean
    ) {
        if (isActive) {
            // Calls setBackgroundResource on the remote view by name, since RemoteViews has no
            // direct background setter.
            views.setInt(btnViewId, "setBackgroundResource", R.drawable.widget_button_active_background)
            // The slots are start, top, end, bottom, so the icon sits above the text; 0 means no
            // drawable.
            views.setTextViewCompoundDrawablesRelative(btnViewId, 0, activeIcon, 0, 0)
            views.setTextColor(btnViewId, ResourceHelper.getColor(R.color.widget_common_active_button_text_color))
        } else {
            views.setInt(btnViewId, "setBackgroundResource", R.drawable.widget_button_passive_background)
            views.setTextViewCompoundDrawablesRelative(btnViewId, 0, passiveIcon, 0, 0)
            views.setTextColor(btnViewId, ResourceHelper.getColor(R.color.widget_common_passive_button_text_color))
        }
    }

    private fun getBadgeVisibility(data: WidgetButtonData): Int {
        // INVISIBLE rather than GONE keeps the badge's space, so the buttons do not shift when a
        // badge disappears.
        return if (data.badgeText != null) View.VISIBLE else View.INVISIBLE
    }

    private fun getIntentFlags(): Int {
        // FLAG_IMMUTABLE exists from API 23 on. FLAG_UPDATE_CURRENT keeps any earlier matching
        // PendingIntent valid and replaces its extras with those of the newly built intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.FLAG_UPDATE_CURRENT
    }

    /**
     * Coroutines launched from coroutineScope run on the IO dispatcher under job.
     */
    private fun createContext(): CoroutineContext = job + Dispatchers.IO

    private fun getAuthorizePendingIntent(context: Context): PendingIntent {
        // Authorize and take-currency share request code 0. If their intents also match under
        // Intent.filterEquals, the system treats them as one PendingIntent.
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE_BUTTON_AUTHORIZE,
            LaunchActivity.createMainMenuIntent(context),
            getIntentFlags()
        )
    }

    private fun getChestPendingIntent(context: Context): PendingIntent {
        // Request code 1 keeps this PendingIntent separate from the payouts and cashback ones,
        // even if their intents matched.
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE_BUTTON_CHEST,
            MainActivity.chestIntent(context),
            getIntentFlags()
        )
    }

    private fun getPayoutsPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE_BUTTON_PAYOUTS,
            MainActivity.payoutsIntent(context),
            getIntentFlags()
        )
    }

    private fun getCashbackPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE_BUTTON_CASHBACK,
            MainActivity.cashbackIntent(context),
            getIntentFlags()
        )
    }

    private fun getTakeCurrencyPendingIntent(context: Context): PendingIntent {
        // Opens the same main-menu intent as the sign-in button, with the same request code.
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE_BUTTON_TAKE_BALANCE,
            LaunchActivity.createMainMenuIntent(context),
            getIntentFlags()
        )
    }

    companion object {
        /**
         * Request codes only need to differ between PendingIntents whose intents would otherwise
         * be equal; codes 1 to 3 keep the three shortcut buttons apart.
         */
        private const val REQUEST_CODE_BUTTON_AUTHORIZE = 0
        private const val REQUEST_CODE_BUTTON_TAKE_BALANCE = 0
        private const val REQUEST_CODE_BUTTON_CHEST = 1
        private const val REQUEST_CODE_BUTTON_PAYOUTS = 2
        private const val REQUEST_CODE_BUTTON_CASHBACK = 3
    }
}
