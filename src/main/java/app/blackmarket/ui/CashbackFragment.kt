/*
 * Shows the cashback screen, which either offers to start cashback or shows progress toward
 * claiming it. Each start of the fragment requests the status, and the reply decides the branch. A
 * "not started" reply stores -1 in both counters, clears the widget and shows the start view. Any
 * other usable reply goes through the same steps: save both counters, update the widget, then bind
 * the progress views. The start and claim buttons use that same sequence for their replies, so
 * every successful reply leaves the preferences, the widget and the screen in agreement.
 */
package app.blackmarket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixritec.common.gui.base.BaseBindingFragment
import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import app.ui.binding.CashbackBinding
import gift.freecards.apex.R
import invite.InviteLayouts
import java.util.Locale
import app.localization.AppHelper
import app.messages.MessageTexts
import http.ApiResponse
import app.network.Network2
import app.prefs.AppPrefKey
import appconfig.AppConfigHolder as AppSettings
import app.ui.createFragmentDialog
import app.ui.makeGone
import app.ui.makeVisible
import app.ui.setVisibility
import app.ui.showToast
import analytics.Analytics
import app.localization.AppHelper.renderMarkdownInto
import ColorUtils.getString as toLocalizedString
import app.widget.WidgetManager

class CashbackFragment : BaseBindingFragment<CashbackBinding>(
    contentLayoutId = R.layout.cashback,
    title = R.string.main_menu_cashback_title.toLocalizedString()
) {
    /**
     * Read once when the fragment is built, so a currency change takes effect only in a new
     * instance.
     */
    private var currencyCode: String = AppHelper.currencyPluralOrDefault()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CashbackBinding = { inflater, container, attach ->
        CashbackBinding.inflate(inflater, container, attach)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent("Show Cashback")

        activityCallbacks.addAll(InviteLayouts.fourthItems)
    }

    override fun initViews(binding: CashbackBinding, view: View, savedInstanceState: Bundle?) {
        // The start container is shown only when the config enables cashback; the loading state is
        // shown either way.
        val visible = AppSettings.isCashbackEnabled()
        binding.startCashbackContainer.setVisibility(visible)

        showLoadingState(binding)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so returning to the fragment refetches the status instead of
        // reusing the last reply.
        loadCashbackState()
    }

    private fun loadCashbackState() = runWhenAuthorized {
        doAsyncAndThenUi(
            { Network2.getCashbackStatus() },
            { resp -> onLoadStateResult(resp) }
        )
    }

    private fun showStartState(binding: CashbackBinding) {
        binding.initStateLayout.makeGone()
        binding.startStateLayout.makeVisible()
        binding.progressBar.makeGone()

        binding.startCashbackButton.isActivated = true
        binding.startCashbackButton.text = R.string.cashback_start_btn_text.toLocalizedString()

        val value = AppSettings.getCashbackConfig().count
        // Locale.ROOT keeps the uppercasing independent of the device locale (for example, Turkish
        // dotted and dotless i).
        val title = MessageTexts.getCashbackMainTitle(value, currencyCode).uppercase(Locale.ROOT)
        binding.mainTitleStartStateTvText.renderMarkdownInto(title)

        binding.startCashbackButton.setOnClickListener { startUsingCashback() }
    }

    private fun startUsingCashback() = runWhenAuthorized {
        doAsyncAndThenUi(
            { Network2.getCashbackInfo() },
            { resp -> onCashbackStarted(resp) }
        )
    }

    private fun onCashbackStarted(resp: ApiResponse<CashbackCommonResponse>?) {
        // A null from extractResponse stops here, leaving the current views and the stored
        // counters unchanged.
        val response = with(Network2) { resp.extractResponse(requireActivity()) } ?: return

        Analytics.logEvent("cashback_started")

        AppPrefKey.cashbackTotalCount.setInt(response.totalCount)
        AppPrefKey.cashbackCount.setInt(response.count)

        WidgetManager.updateCashback(response.count, response.totalCount)

        bindCashbackState(binding, response)
    }

    private fun showLoadingState(binding: CashbackBinding) {
        binding.initStateLayout.makeGone()
        binding.startStateLayout.makeGone()
        binding.progressBar.makeVisible()
        // Pull-to-refresh stays off while loading; bindCashbackState turns it back on.
        binding.swipeRefresh.isEnabled = false
    }

    private fun onLoadStateResult(resp: ApiResponse<CashbackCommonResponse>?) {
        // A null resp skips this branch, and extractResponse then receives null in the else
        // branch.
        if (resp != null && with(Network2) { resp.isCashbackNotStarted() }) {
            // -1 in both preferences marks cashback as not started, while the widget gets nulls
            // rather than numbers.
            AppPrefKey.cashbackTotalCount.setInt(-1)
            AppPrefKey.cashbackCount.setInt(-1)

            WidgetManager.updateCashback(null, null)

            showStartState(binding)
        } else {
            val response = with(Network2) { resp.extractResponse(requireActivity()) } ?: return

            AppPrefKey.cashbackTotalCount.setInt(response.totalCount)
            AppPrefKey.cashbackCount.setInt(response.count)

            WidgetManager.updateCashback(response.count, response.totalCount)

            bindCashbackState(binding, response)
        }
    }

    private fun bindCashbackState(binding: CashbackBinding, data: CashbackCommonResponse) {
        binding.initStateLayout.makeVisible()
        binding.swipeRefresh.makeVisible()

        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = false

        binding.startStateLayout.makeGone()
        binding.progressBar.makeGone()

        val title = MessageTexts.getCashbackMainTitle(
            amount = data.totalCount.toLong(),
            currencyText = currencyCode
        ).uppercase(Locale.ROOT)
        binding.mainTitleTvText.renderMarkdownInto(title)


        binding.tasksCounter.text = data.count.toString()
        binding.tasksCounterLabel.text = R.string.cashback_completed_tasks_text.toLocalizedString()
        // The lambda passed here switches the screen back to the loading state and shows an
        // internal-error toast; setRange decides when it runs.
        binding.tasksCounterPb.setRange(0, data.totalCount) {
            showLoadingState(binding)

            showToast(R.string.main_internal_error_message)
        }

        // The lambda passed here resets the progress to 0; setProgress decides when it runs.
        binding.tasksCounterPb.setProgress(data.count) {
            binding.tasksCounterPb.setProgress(0)
        }

        // Both the image and the button use count >= totalCount, so with count 5 and totalCount 5
        // both are enabled, and with 3 and 5 neither is.
        binding.percentImage.isEnabled = data.count >= data.totalCount
        binding.swipeRefresh.setOnRefreshListener { loadCashbackState() }
        // One decimal place in the default locale, so a value of 2.46 shows as "2.5", or "2,5"
        // where the comma is the decimal separator.
        binding.counterText.text = java.lang.String.format("%.1f", data.value)
        binding.counterLabel.text = MessageTexts.getCashbackCounterText(data.value)
        binding.totalEarnedCounter.text = MessageTexts.getCashbackEarnedText(data.valueTotal)

        binding.takeBonusButton.text = R.string.cashback_get_btn_text.toLocalizedString()
        binding.takeBonusButton.isActivated = data.count >= data.totalCount

        binding.takeBonusButton.setOnClickListener {
            // The check uses the data captured at bind time; each rebind replaces this listener
            // with fresh data. With count 3 and totalCount 5, the not-ready dialog opens instead
            // of a claim request.
            if (data.count >= data.totalCount) {
                takeCashback()
            } else {
                createFragmentDialog {
                    setMessage(MessageTexts.getCashbackNotReadyText(data.totalCount))
                    setOkButton {}
                }.show()
            }
        }
    }

    private fun takeCashback() {
        runWhenAuthorized {
            doAsyncAndThenUi(
                { Network2.getCashbackSummary() },
                { resp -> onCashbackTaken(resp) }
            )
        }
    }

    private fun onCashbackTaken(resp: ApiResponse<CashbackCommonResponse>?) {
        // The claim reply goes through the same save, widget and bind sequence as the status and
        // start replies.
        val response = with(Network2) { resp.extractResponse(requireActivity()) } ?: return

        AppPrefKey.cashbackTotalCount.setInt(response.totalCount)
        AppPrefKey.cashbackCount.setInt(response.count)

        WidgetManager.updateCashback(response.count, response.totalCount)

        bindCashbackState(binding, response)
    }

    companion object {
        /**
         * Creates the fragment without arguments, because all state comes from the network and
         * preferences.
         */
        fun newInstance(): CashbackFragment = CashbackFragment()
    }
}
