/*
 * Keeps a snapshot of home-screen widget state built from the cached profile and the cashback
 * counters, and sends it to the widget provider as a broadcast. The profile observer and
 * updateCashback both rebuild the snapshot and publish it only when it differs from the last one.
 * updateData fetches cashback status on the IO dispatcher and then asks the profile manager to
 * refresh. scheduleUpdates attaches the observer and enqueues a periodic worker, while
 * setWidgetsEnabled decides whether publishing broadcasts at all.
 */
package app.widget

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ixritec.common.gui.IxriTecApplication
import com.ixritec.common.gui.widget.GldWidgetProvider
import com.ixritec.common.managers.widget.WidgetButtonData
import com.ixritec.common.managers.widget.WidgetData
import com.ixritec.common.managers.widget.WidgetUpdateWorker
import com.ixritec.common.network.models.main.MainUserResponse
import gift.freecards.apex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.messages.MessageTexts
import app.network.Network2
import app.prefs.AppPrefKey
import app.profile.ProfileManager
import app.profile.ProfileResult
import ColorUtils.getString as getContentText
import appconfig.AppConfigHolder as WidgetSettings
import android.text.TextUtils as StringUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

object WidgetManager {
    /**
     * Holds the last published snapshot, and the callers compare against it to skip duplicate
     * broadcasts.
     */
    private val widgetData = MutableLiveData<WidgetData>()

    private var mainUser: MainUserResponse? = null
    private var cashbackCount: Int? = null
    private var cashbackTotal: Int? = null
    /**
     * Starts false, so publish only stores snapshots until setWidgetsEnabled(true) is called.
     */
    private var widgetsEnabled = false

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * A null profile clears mainUser, so the snapshot falls back to a zero balance and a hidden
     * chest button.
     */
    private val profileObserver = Observer<ProfileResult?> { profile ->
        mainUser = profile?.data
        val newValue = buildWidgetData()
        if (widgetData.value != newValue) {
            publish(newValue)
        }
    }

    fun updateCashback(available: Int?, total: Int?) {
        cashbackCount = available
        cashbackTotal = total

        val newValue = buildWidgetData()
        if (widgetData.value != newValue) {
            publish(newValue)
        }
    }

    /**
     * Does not publish by itself: the counters set here appear in the next snapshot built by the
     * observer, updateCashback or setWidgetsEnabled. A null body keeps the previous counters.
     */
    fun updateData() {
        scope.launch {
            withContext(Dispatchers.IO) {
                // обновляем инфу для кэшбека
                val cashbackStatus = Network2.getCashbackStatus()
                val cashback = cashbackStatus?.body()
                if (cashback != null) {
                    cashbackCount = cashback.count
                }

                if (cashback != null) {
                    cashbackTotal = cashback.totalCount
                }

                ProfileManager.refreshProfile()
            }
        }
    }

    /**
     * KEEP leaves an already enqueued "widgetUpdateWork" untouched on repeated calls. Fifteen
     * minutes is the shortest periodic interval WorkManager accepts.
     */
    fun scheduleUpdates() {
        ProfileManager.profileResult.observeForever(profileObserver)

        val updateBackRequest = PeriodicWorkRequest.Builder(
            WidgetUpdateWorker::class.java,
            15, TimeUnit.MINUTES
        ).build()

        WorkManager.getInstance(IxriTecApplication.instance).enqueueUniquePeriodicWork(
            "widgetUpdateWork",
            ExistingPeriodicWorkPolicy.KEEP,
            updateBackRequest
        )
    }

    private fun buildWidgetData(): WidgetData {
        // расчитываем данные
        val mainUser = mainUser

        val user = mainUser?.user
        var balance = 0
        if (user != null) {
            // The balance is divided by 100 and rounded down, so 12345 becomes 123.
            balance = floor(user.balance / 100.0).toInt()
        }

        val minimalSum = mainUser?.minimalSum ?: 0.0
        val ceilMinimalSum = ceil(minimalSum).toInt()
        // For example, minimalSum 150.5 and balance 123 give toCollect 27.5 and ceilToCollect 28.
        // Once the balance reaches minimalSum, ceilToCollect is 0, which on its own enables
        // withdrawal.
        val toCollect = max(minimalSum - balance, 0.0)
        val ceilToCollect = ceil(toCollect).toInt()

        // Negative counters are treated as unknown, the same as null.
        val cashbackTotal = cashbackTotal?.takeIf { it >= 0 }
        val cashbackNow = cashbackCount?.takeIf { it >= 0 }

        val nextFreeChestAttempt = mainUser?.nextFreeChestAttempt.toDate()
        // isPast compares whole minutes, so an attempt due within the current minute already
        // counts as ready.
        val enableOpenChanel = nextFreeChestAttempt != null && nextFreeChestAttempt.isPast()
        val enableWithdraw = mainUser?.hasWithdrawalAvailable() == true || ceilToCollect == 0
        // With 5 of 5 tasks done the button is enabled; with 3 of 5 it stays off and the badge
        // shows 2.
        val widgetCashbackButtonEnabled = when {
            cashbackTotal == null || cashbackNow == null -> false
            else -> cashbackNow >= cashbackTotal
        }

        // текст для кнопки открытия сундука
        val openChestText = when {
            // Without a chest timestamp there is no badge at all.
            nextFreeChestAttempt == null -> null

            enableOpenChanel -> R.string.main_widget_chest_ready_label.getContentText()

            else -> {
                // The increment rounds the hours up: 90 minutes left gives 1, shown as 2. A result
                // of exactly 24, or null, is replaced by 23 and is then shown as 24.
                var hours = mainUser?.nextFreeChestAttempt?.let { hoursUntil(it) }
                    ?.takeIf { it != 24L } ?: 23L

                hours++
                MessageTexts.getHoursMaskLabel(hours)
            }
        }

        // текст для кнопки вывода
        val withdrawText = when {
            enableWithdraw -> {
                R.string.main_widget_available_label.getContentText()
            }

            else -> null
        }

        // текст для кнопки кэшбека
        val cashbackText = when {
            widgetCashbackButtonEnabled -> {
                R.string.main_widget_available_label.getContentText()
            }

            // Reached only when the button is disabled; otherwise the badge shows the remaining
            // count, e.g. 5 - 3 gives "2".
            cashbackTotal == null || cashbackNow == null -> null

            else -> (cashbackTotal - cashbackNow).toString()
        }

        // Authorization depends only on a stored, non-empty session id, not on the profile.
        val enableSync = hasActiveSession()

        val openChestButton = WidgetButtonData(
            showBtn = mainUser?.hasFreeChestAttempt ?: false,
            isActive = enableOpenChanel,
            badgeText = openChestText
        )

        // The withdraw button is always shown; only its active state and its badge change.
        val withdrawButton = WidgetButtonData(
            showBtn = true,
            isActive = enableWithdraw,
            badgeText = withdrawText
        )

        // Visibility comes from app config, while the active state and badge come from the
        // counters.
        val cashbackButton = WidgetButtonData(
            showBtn = WidgetSettings.isCashbackEnabled(),
            isActive = widgetCashbackButtonEnabled,
            badgeText = cashbackText
        )

        // формируем дату для виджета
        return WidgetData(
            isAuthorized = enableSync,
            balance = balance,
            required = ceilMinimalSum,
            cashbackTasksCount = cashbackTotal,
            cashbackCompletedTasksCount = cashbackNow,
            chestData = openChestButton,
            payoutData = withdrawButton,
            cashbackData = cashbackButton
        )
    }

    /**
     * Enabling publishes right away without the duplicate check. Disabling sends nothing and only
     * stops later broadcasts.
     */
    fun setWidgetsEnabled(enable: Boolean = true) {
        widgetsEnabled = enable
        if (enable) {
            publish(buildWidgetData())
        }
    }

    private fun hasActiveSession(): Boolean {
        val session = AppPrefKey.activeSessionId.getStringOrNull()
        return session != null && !StringUtils.isEmpty(session)
    }

    /**
     * Null paySystems, or a null flag on every entry, count as unavailable.
     */
    private fun MainUserResponse.hasWithdrawalAvailable(): Boolean {
        return paySystems?.any { it.withdrawalAvailable == true } ?: false
    }

    /**
     * The value is stored even while widgets are off, so later comparisons still skip duplicates
     * against it.
     */
    private fun publish(data: WidgetData) {
        widgetData.value = data

        if (widgetsEnabled) {
            val context = IxriTecApplication.instance
            val intent = Intent(context, GldWidgetProvider::class.java).apply {
                action = "gui.widget.DATA_CHANGED"
                putExtra("gui.widget.DATA_TAG", data)
            }
            context.sendBroadcast(intent)
        }
    }

    private fun Long?.toDate(): Date? {
        return this?.let { Date(it) }
    }

    private fun Date.isPast(): Boolean {
        val unit = TimeUnit.MILLISECONDS
        // Both times are truncated to whole minutes before they are compared.
        return unit.toMinutes(this.time) <= unit.toMinutes(Date().time)
    }

    // Whole hours left until the given moment, counted from whole minutes
    private fun hoursUntil(time: Long): Long {
        val millis = TimeUnit.MILLISECONDS
        // The minute difference is truncated toward zero, so 179 minutes gives 2 hours and -30
        // minutes gives 0.
        return TimeUnit.MINUTES.toHours(millis.toMinutes(time) - millis.toMinutes(Date().time))
    }
}
