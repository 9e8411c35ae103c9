/*
 * Shows the user's withdrawals in a paged, swipe-to-refresh list and handles the actions on each
 * row: requesting a new code after an ad, fetching or activating a code, and redeeming it. A list
 * load runs getMoreWithdrawals on a background thread, stores the response in withdrawalsResponse
 * and asks ProfileManager to refresh the profile. onDataReceived then checks authorization, and
 * only when that passes does showWithdrawals render the stored list. Creating a withdrawal runs
 * from receiveCode through the ad state callbacks to finishReceivingCode and handleWithdrawals.
 * Code requests return through handleCodeResult, which updates the matching row in place.
 */
package app.blackmarket.ui

import androidx.navigation.fragment.findNavController
import payouts.WithdrawalAdapter
import app.twitch.AdState
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.profile.ApiResult
import com.ixritec.common.gui.activities.auth.AuthorizeActivity
import com.ixritec.common.gui.base.BaseBindingFragment2
import com.ixritec.common.gui.base.StatefulListAdapter
import com.ixritec.common.network.models.main.MainUserResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCodeResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCreateRequest
import com.ixritec.common.network.models.withdrawal.WithdrawalDto
import com.ixritec.common.network.models.withdrawal.WithdrawalListResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalNotReadyReason
import com.ixritec.common.network.models.withdrawal.WithdrawalState
import config.AppConfig
import app.localization.UserSession
import app.localization.AppHelper.highlightText
import app.ui.binding.PayoutsBinding
import app.dialog.noInternetAlertForFragment
import app.dialog.noInternetAlertIfOfflineForFragment
import app.dialog.showResponseError
import app.dialog.showResponseErrorForFragment
import app.dialog.textAlertForFragment
import app.ui.createFragmentDialog
import app.ui.makeVisible
import app.ui.setVisibility
import app.ui.showToast
import gift.freecards.apex.R
import ColorUtils.ResourceHelper.getColor as resColor
import ColorUtils.ResourceHelper.getString as resString
import ColorUtils.openUrl
import navigation.LoginNavigator
import app.network.Network2
import app.profile.ProfileMapper
import app.profile.ProfileManager
import app.profile.ProfileResult
import app.prefs.UserPrefKey as UserStore
import app.messages.MessageTexts
import app.messages.MessageTexts.getNotReadyReasonText
import java.util.ArrayList

class PayoutsFragment : BaseBindingFragment2<PayoutsBinding>(
    R.layout.payouts,
    resString(R.string.main_menu_payouts_title)
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PayoutsBinding
        get() = PayoutsBinding::inflate

    /**
     * Created once in onCreate. Because the instance is retained, the same adapter and its rows
     * are reattached whenever the view is rebuilt.
     */
    private var adapter: WithdrawalAdapter? = null
    /**
     * When true, the next onDataReceived call is ignored. onCreate sets it and the first delivery
     * clears it, so only later deliveries render the list.
     */
    private var skipFirstUpdate = true
    /**
     * Read from preferences in onCreate. Later code dereferences it with !!, so it must be set
     * before the view binds or an ad or profile result arrives.
     */
    var currentUser: UserSession? = null
        private set

    /**
     * The latest list response, written on a background thread by getMoreWithdrawals and read in
     * onDataReceived. A null or unsuccessful value makes showWithdrawals restart the adapter's
     * refresh.
     */
    private var withdrawalsResponse: ApiResult<WithdrawalListResponse>? = null

    private var emptyView: View? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var isLoading = false
    /**
     * Id of the last rendered row, used as the paging offset. A value of -1 marks the end of the
     * list.
     */
    private var lastWithdrawalId: Long? = null

    /**
     * Set by receiveCode while a new code waits on the ad result. An ad skip or error clears it,
     * and handleWithdrawals consumes it. While it is set, onStart does not reload.
     */
    private var scrollOnLoadPending = false
    private var pendingId: Long = -1
    /**
     * One-shot callback handed over by the adapter's reload request. onDataReceived invokes and
     * clears it after the following profile result.
     */
    private var pendingCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        skipFirstUpdate = true
        super.onCreate(savedInstanceState)
        // Keeps fields such as adapter, withdrawalsResponse and the pending flags across
        // configuration changes instead of rebuilding them.
        retainInstance = true

        val context = requireActivity()
        // The callbacks are passed by position: redeem, receive a new code, take a code, reload,
        // activate, and open the account screen.
        adapter = WithdrawalAdapter(
            context,
            ::redeemCode,
            ::receiveCode,
            ::takeCode,
            {
                // The callback is stored before the reload starts, so it runs only after the
                // reload's profile refresh reaches onDataReceived.
                pendingCallback = it
                getMoreWithdrawals()
            },
            ::activateCode,
            { openAccount() }
        )

        currentUser = UserSession.fromPreferences()
    }

    override fun PayoutsBinding.onBindingCreated(view: View, savedInstanceState: Bundle?) {
        // The empty-state block is visible only when at least one offer provider is available.
        payoutsEmptyCl.setVisibility(offerProvider?.getAvailableProviders()?.isNotEmpty() == true)

        payoutsEmptyOffersBtn.apply {
            text = MessageTexts.offersButtonText
            setOnClickListener { showOffers() }
        }

        emptyView = payoutsEmptyIv
        recyclerView = payoutsItemsRv
        swipeRefreshLayout = payoutsItemsSrl

        swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(
            resources.getColor(R.color.highlight)
        )
        swipeRefreshLayout?.setColorSchemeColors(
            resources.getColor(R.color.background_main_color)
        )

        payoutsEmptyMessageTv.highlightText(
            MessageTexts.getRemainingLabelText(currentUser!!).orEmpty(),
            resColor(R.color.payouts_span_text_color)
        )

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapter

        // The list starts as a spinner with more pages expected. The first showWithdrawals call
        // replaces that state.
        adapter!!.setAdapterState(StatefulListAdapter.AdapterState.PROGRESS)
        adapter!!.setHasMore(true)
        adapter!!.setLoadMoreListener(object : StatefulListAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                adapter!!.setLoading(true)
                // Pages by the last row's id. For example, if the last row has id 1205, the next
                // request is getWithdrawals(1205, true).
                getMoreWithdrawals(lastWithdrawalId?.toInt())
            }
        })

        // A pull-to-refresh passes no offset, so it reloads from the first page.
        swipeRefreshLayout!!.setOnRefreshListener { getMoreWithdrawals() }
    }

    /**
     * Handles the response to createWithdrawal. It does not add rows; it gives a placeholder row
     * the server id and state, and then schedules a full reload.
     */
    private fun handleWithdrawals(result: ApiResult<WithdrawalListResponse>?) {
        isLoading = false

        if (result == null || result.success != true) {
            if (result == null) showToast(
                "internet error",
                Toast.LENGTH_SHORT
            )
            else requireActivity().showResponseError(result.data, result.baseResponse)

            return
        }

        // A null list is treated as empty, so no row is matched.
        val withdrawals: List<WithdrawalDto> = result.data!!.data ?: ArrayList()

        // auto fill pending ids
        withdrawals.forEach { it.id = it.id ?: -1 }

        // update pending state to resolve its id; stops after the first matched item
        outer@ for (w in withdrawals) {
            for (i in 0 until adapter!!.items.size) {
                val item = adapter!!.items[i] as WithdrawalDto
                // A row counts as the placeholder when it has no id (null or -1), uses the same
                // pay system, and has a different state. For example, a row with id -1, pay system
                // 7 and state NOT_READY meets a response item with id 42, pay system 7 and another
                // state: the row takes id 42 and that state.
                val sameId = (item.id == null || item.id == -1L) &&
                    item.paySystem?.id == w.paySystem?.id &&
                    item.state != w.state

                if (sameId) {
                    item.id = w.id ?: -1

                    item.state = w.state
                    adapter!!.notifyItemChanged(i)
                    break@outer
                }
            }
        }

        // The reload is delayed by 1000 ms and goes through the normal profile refresh path. It
        // replaces the reload that onStart skipped while the flag was set.
        if (scrollOnLoadPending) {
            scrollOnLoadPending = false
            recyclerView!!.postDelayed({ getMoreWithdrawals() }, 1000)
        }
    }

    /**
     * Shared result handler for takeCode and activateCode. The two flags choose which request the
     * no-internet retry repeats.
     */
    private fun handleCodeResult(
        result: ApiResult<WithdrawalCodeResponse>?,
        id: Long,
        activate: Boolean,
        receive: Boolean
    ) {
        isLoading = false

        if (result == null || result.success != true) {
            if (result == null) {
                // The retry repeats the same request with the same id. When both flags are false,
                // the retry does nothing.
                noInternetAlertForFragment({
                    if (activate) activateCode(id)
                    else if (receive) takeCode(id)
                })
            } else {
                // Only error types containing INVALID_ACCOUNT or FAILED show a toast. Any other
                // server error is dropped without a message.
                val errorCode = result.baseResponse?.exception?.type.orEmpty()
                if (errorCode.contains("INVALID_ACCOUNT")) {
                    showToast(
                        R.string.payouts_invalid_account_error_message,
                        Toast.LENGTH_SHORT
                    )
                } else if (errorCode.contains("FAILED")) {
                    showToast(
                        R.string.payouts_failed_error_message,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            return
        }

        val code = result.data!!
        // Updates only the first row whose id equals the requested id. That row's giftCode must be
        // non-null. If no row matches, nothing changes.
        for (i in 0 until adapter!!.items.size) {
            val adapterItem = adapter!!.items[i] as WithdrawalDto
            if (adapterItem.id?.equals(id) == true) {
                adapterItem.giftCode!!.state = code.state
                adapterItem.giftCode!!.code = code.code
                adapter!!.notifyItemChanged(i)
                return
            }
        }
    }

    /**
     * Called when the ad finishes. It creates a withdrawal for the stored user name and psId, and
     * its result goes to handleWithdrawals on the UI thread.
     */
    private fun finishReceivingCode() {
        isLoading = true

        doAsync {
            val withdrawalsResponse = ProfileMapper.toApiResult(Network2.createWithdrawal(
                WithdrawalCreateRequest(
                    currentUser!!.userName,
                    currentUser!!.psId
                )
            ))

            doOnUi { handleWithdrawals(withdrawalsResponse) }
        }
    }

    private fun openAccount() {
        // The account screen is the graph's nav_account, as the main menu opens it.
        findNavController().navigate(R.id.nav_account)
    }

    /**
     * Lifecycle callbacks are attached to the payouts_root_fl container rather than to the whole
     * fragment view.
     */
    override fun notifyViewCreated(
        activity: Activity,
        view: View,
        savedInstanceState: Bundle?
    ) {
        getLifecycleCallbacks().forEach { e ->
            e.onAttach(
                activity,
                view.findViewById(R.id.payouts_root_fl),
                savedInstanceState
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // While a new code is pending, returning to the screen skips the reload; handleWithdrawals
        // triggers it instead.
        if (scrollOnLoadPending) return

        val handled = noInternetAlertIfOfflineForFragment(
            { getMoreWithdrawals() }
        )

        // A null result leads straight to a load. Otherwise the alert's retry action performs the
        // load.
        if (handled == null) {
            getMoreWithdrawals()
        }
    }

    /**
     * Receives each profile result. Every reload ends here, because getMoreWithdrawals finishes by
     * refreshing the profile.
     */
    override fun onDataReceived(data: ProfileResult) {
        super.onDataReceived(data)

        if (skipFirstUpdate) {
            skipFirstUpdate = false
            return
        }

        val authorized = ensureAuthorized(data)
        if (authorized) {
            showWithdrawals(withdrawalsResponse)
        } else {
            swipeRefreshLayout?.makeVisible()
            swipeRefreshLayout?.isRefreshing = false
            adapter?.setAdapterState(StatefulListAdapter.AdapterState.ITEMS)
            adapter?.setHasMore(false)
        }

        // Cleared before it is invoked, so a callback that starts another reload cannot run twice.
        val callback = pendingCallback
        pendingCallback = null
        callback?.invoke()

        if (swipeRefreshLayout?.isRefreshing == true) {
            swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * Returns true only when the profile result succeeds, has no exception, and
     * currentUser.applyResponse accepts it. The updated user is then written both to the "conf"
     * preferences and to UserStore.
     */
    private fun ensureAuthorized(data: ProfileResult): Boolean {
        if (data.success != true || data.data?.exception != null) {
            handleAuthFailure(data)
            return false
        }

        // When applyResponse returns false, this method returns false without showing any error.
        currentUser!!.applyResponse(data.data!!).takeIf { it } ?: return false

        requireActivity().getSharedPreferences("conf", Context.MODE_PRIVATE).edit().also(currentUser!!::saveToPreferences).apply()
        UserStore.user.setObject(currentUser!!)
        return true
    }

    /**
     * An expired session on a successful response opens the login screen for a result. Any other
     * failure shows either the offline alert, whose retry reloads the list, or the server error.
     */
    private fun handleAuthFailure(data: ProfileResult) {
        if (data.success == true) {
            // Reached only when success is true, which means the exception check in
            // ensureAuthorized failed. So data.data is non-null in this branch.
            val response = data.data!! as MainUserResponse
            if (response.hasException() && response.exception!!.isSessionExpired) {
                val authIntent = AuthorizeActivity.createLoginIntent(true)
                startActivityForResult(authIntent, 10)
                return
            }
        }

        val handled = noInternetAlertIfOfflineForFragment(
            { getMoreWithdrawals() }
        )

        if (handled == null) {
            showResponseErrorForFragment(
                data.data,
                data.baseResponse
            )
        }
    }

    override fun onAdStatesChanged(changedStates: List<AdState>) {
        super.onAdStatesChanged(changedStates)

        // Each state in the batch is handled in order. Two completion states in one batch would
        // create two withdrawals.
        for (state in changedStates) {
            when (state) {
                AdState.AD_WATCHED,
                AdState.AD_WAITING_TIMEOUT -> finishReceivingCode()

                AdState.AD_SKIPPED,
                AdState.AD_ERROR -> {
                    // Ending the pending flag lets the next onStart reload normally.
                    if (scrollOnLoadPending) scrollOnLoadPending = false
                }

                else -> {}
            }
        }
    }

    private fun redeemCode(code: String) {
        requireContext().openUrl(AppConfig.REDEEM_LINK ?: "")
    }

    /**
     * A null offset requests the first page. Overlapping calls each overwrite the field, so the
     * response written last is the one rendered.
     */
    private fun getMoreWithdrawals(offset: Int? = null) {
        doAsync {
            // The response is only stored here. It is rendered from onDataReceived once
            // ProfileManager.refreshProfile finishes, so the list and the profile update together
            // and the list is shown only when the user is authorized.
            withdrawalsResponse = ProfileMapper.toApiResult(Network2.getWithdrawals(offset, true))

            doOnUi {
                ProfileManager.refreshProfile()
            }
        }
    }

    /**
     * Renders the stored list. A null or failed result restarts the adapter's refresh instead of
     * showing an error.
     */
    private fun showWithdrawals(result: ApiResult<WithdrawalListResponse>?) {
        if (result != null && result.success == true) {
            val withdrawalsResponse = result.data!!
            adapter!!.setLoading(false)

            if (!withdrawalsResponse.data.isNullOrEmpty()) {

                val firstItem = withdrawalsResponse.data[0]

                // Only the first row's state decides whether a not-ready dialog appears. Its
                // notReadyReason must be non-null.
                if (firstItem.state == WithdrawalState.NOT_READY) {
                    val notReadyReason = withdrawalsResponse.data[0].notReadyReason!!
                    var notReadyReasonText = notReadyReason.getNotReadyReasonText()

                    when (notReadyReason) {
                        WithdrawalNotReadyReason.INVALID_PAYSYSTEM, WithdrawalNotReadyReason.GAME_UID_NOT_DEFINED -> {
                            // GAME_UID_NOT_DEFINED shares the account-screen dialog but replaces
                            // the reason text with the username message.
                            if (notReadyReason === WithdrawalNotReadyReason.GAME_UID_NOT_DEFINED) {
                                notReadyReasonText = MessageTexts.withdrawalFailedUsernameMessage
                            }

                            createFragmentDialog {
                                setTitleResId(R.string.main_event_attention_title)
                                setMessage(notReadyReasonText)

                                setPositiveButton(R.string.main_go_to_account_screen) {
                                    this@PayoutsFragment.openAccount()
                                }
                            }.show()
                        }

                        WithdrawalNotReadyReason.FRAUD_ALERT, WithdrawalNotReadyReason.ACCOUNT_BANNED, WithdrawalNotReadyReason.IP_BANNED -> {
                            createFragmentDialog {
                                setTitleResId(R.string.main_event_attention_title)
                                setMessage(notReadyReasonText)

                                setPositiveButton(R.string.support_send_message) {
                                    // This button opens the login navigator with false.
                                    LoginNavigator.openLogin(requireContext(), false)
                                }
                            }.show()
                        }

                        else ->
                            textAlertForFragment(notReadyReasonText)
                    }
                }

                // For example, a code of "AB12,CD34" becomes "AB12". The map returns the same
                // objects, so the DTOs themselves are changed.
                val withdrawals: List<WithdrawalDto> = if (AppConfig.REQUIRED_TO_SEPARATE_CODES) {
                    // keep only the first of several comma-separated codes
                    withdrawalsResponse.data.map {
                        if (it.giftCode?.code?.contains(",") == true) {
                            val code = it.giftCode?.code
                            it.giftCode?.code = code?.substring(0, code.indexOf(','))
                        }

                        it
                    }
                } else {
                    withdrawalsResponse.data
                }

                // The adapter's updateItems decides how new rows merge with existing ones. The
                // empty views are then based on the adapter's resulting rows, not on the response.
                adapter?.updateItems(withdrawals)
                val isAdapterEmpty = adapter!!.items.isEmpty()

                emptyView!!.setVisibility(isAdapterEmpty)
                binding.payoutsEmptyTitleTv.setVisibility(isAdapterEmpty)

                swipeRefreshLayout!!.setVisibility(!isAdapterEmpty)

                adapter!!.setHasMore(true)
                adapter!!.setAdapterState(StatefulListAdapter.AdapterState.ITEMS)
                // The list is non-empty in this branch, so the last index is valid.
                val lastWithdrawal = withdrawals[withdrawals.size - 1]
                lastWithdrawalId = lastWithdrawal.id
                // An id of -1 ends paging. Any other value, including null, asks the adapter to
                // check for more rows after 1000 ms.
                if (lastWithdrawalId != -1L) {
                    recyclerView!!.postDelayed({ adapter!!.checkLoadMore() }, 1000)
                } else {
                    adapter!!.setHasMore(false)
                }
            } else {
                // An empty page keeps the rows already loaded and only stops paging.
                emptyView!!.setVisibility(adapter!!.items.isEmpty())
                binding.payoutsEmptyTitleTv.setVisibility(adapter!!.items.isEmpty())

                swipeRefreshLayout!!.setVisibility(!adapter!!.items.isEmpty())
                adapter!!.setHasMore(false)
                adapter!!.setAdapterState(StatefulListAdapter.AdapterState.ITEMS)
            }
        } else {
            adapter!!.setLoading(false)
            adapter!!.startRefresh()
        }
    }

    private fun receiveCode() {
        // Sets the flag before the ad starts, so that onStart, which can run when the screen comes
        // back from the ad, skips its reload.
        scrollOnLoadPending = true
        showAd()
    }

    /**
     * Requests the code for an existing withdrawal. On a network failure, the retry calls takeCode
     * again.
     */
    private fun takeCode(id: Long) {
        isLoading = true

        doAsync {
            val response = ProfileMapper.toApiResult(Network2.getWithdrawalCode(id))
            doOnUi {
                handleCodeResult(
                    result = response,
                    id = id,
                    activate = false,
                    receive = true
                )
            }
        }
    }

    /**
     * Same flow as takeCode but through getWithdrawalCodeById. On a network failure, the retry
     * calls activateCode again.
     */
    private fun activateCode(id: Long) {
        isLoading = true

        doAsync {
            val response = ProfileMapper.toApiResult(Network2.getWithdrawalCodeById(id))
            doOnUi {
                handleCodeResult(
                    result = response,
                    id = id,
                    activate = true,
                    receive = false
                )
            }
        }
    }

    companion object
}
