/*
 * Runs a withdrawal screen that shows the user's balance against a minimum payout, lets the user
 * pick a pay system from a spinner and enter a game name, and sends that choice to the server.
 * initViews loads the session from preferences, wires the spinner and button, shows a progress
 * state and asks ProfileManager for a profile refresh once authorized. The refreshed profile
 * arrives through onDataReceived, is applied and stored, and bindProfile fills the views and
 * starts observing the tip lists. Spinner picks and the button both end in sendDataToServer, whose
 * result returns through onLoginResult to handleLoginResult, which rebinds the views.
 * pendingPaySystemId and saveMessageFlag carry state from each request to its result.
 */
package withdrawal

import ColorUtils.ResourceHelper as DpConverter
import ColorUtils.openUrl
import analytics.Analytics
import androidx.lifecycle.Observer
import app.dialog.showResponseErrorForFragment
import app.dialog.textAlertForFragment
import app.dialog2.show
import app.localization.UserSession
import app.messages.MessageTexts
import app.messages.NoPaySystemException
import app.messages.PaySystemRepository
import app.prefs.UserPrefKey
import app.profile.ProfileManager
import app.profile.ProfileResult
import app.ui.binding.AccountBinding
import app.ui.createFragmentDialog
import app.ui.makeGone
import app.ui.makeInvisible
import app.ui.makeVisible
import app.ui.setAllVisibility
import app.ui.setVisibility
import app.ui.showToast
import com.ixritec.common.gui.base.KeyBindTextHolder
import com.ixritec.common.network.models.main.MainUserResponse
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import payouts.PaySystemAdapter
import galvenex.TipItem
import galvenex.TipTitleItem
import galvenex.ProfileStore as TipsRepository
import invite.InviteLayouts
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import gift.freecards.apex.R
import kotlin.math.ceil
import kotlin.math.floor

open class WithdrawalFragment :
    KeyBindTextHolder<AccountBinding>(
        R.layout.account,
        null,
        mapOf(
            "message.withdrawal_info" to R.id.withdrawInfoTv,
            "message.withdrawal_instruction" to R.id.instructionTv,
            "message.withdrawal_extra_instruction" to R.id.extraInstructionTv,
            "message.withdrawal_email_prompt" to R.id.emailPromptTv,
            "message.withdrawal_transfer_info" to R.id.tvTransferInfo
        )
    ) {
    /**
     * Loaded from preferences in initViews and replaced in handleLoginResult, so it must not be
     * read before initViews runs.
     */
    private lateinit var userProfile: UserSession
    private var loadPending = true
    /**
     * Set by sendDataToServer to its showMessage argument and reset to null after every result;
     * only true shows the saved-changes toast.
     */
    private var saveMessageFlag: Boolean? = null
    /**
     * Id of the request in flight; handleLoginResult looks it up in the kept pay-system list, then
     * clears it.
     */
    private var pendingPaySystemId: Long? = null
    private var serverPrompt: String? = null
    private lateinit var adapter: PaySystemAdapter
    /**
     * Tips for showTipsDialog, set through setGalveNex from languageObserver; an empty list also
     * hides extraInstructionTv.
     */
    private var galveNex: List<TipItem> = emptyList()
    /**
     * Tip list from sessionObserver, shown by showComposedDialog for pay systems with the composed
     * layout.
     */
    private var composedItems: List<TipItem> = emptyList()

    /**
     * For each new list, updates instructionTv for the selected pay system and sets the first
     * TipTitleItem's url in place before storing the list. A non-blank video wins over tipLink,
     * for example a blank video with tipLink "x" gives url "x"; with neither, the title keeps its
     * old url.
     */
    private val onPaySystemsChanged = Observer<List<TipItem>> { tip ->
        val dto = getSelectedPaySystem().meta
        binding.instructionTv.setVisibility(dto != null && dto.isSelectable())
        val videoIntent = dto?.youtubeTipVideo
            .takeIf { !dto?.youtubeTipVideo.isNullOrBlank() }
            ?.let { MessageTexts.getYoutubeVideoUrl(it) }
            ?: dto?.tipLink.takeIf { !dto?.tipLink.isNullOrBlank() }
        if (videoIntent != null) {
            (tip.firstOrNull { item -> item is TipTitleItem } as TipTitleItem?)
                ?.apply {
                    url = videoIntent
                }
        }
        composedItems = tip
    }
    private val onTipsChanged = Observer<List<TipItem>> { extraTip ->
        setGalveNex(extraTip)
    }

    /**
     * True when the meta has something to open: the composed layout only while tips are enabled,
     * the xml layout, or a video or link that is not null.
     */
    private fun PaySystemDto.PaySystemMetaDto.isSelectable(): Boolean {
        return tipLayout == "composed" && TipsRepository.isTipsEnabled ||
                tipLayout == "xml" ||
                youtubeTipVideo != null ||
                tipLink != null
    }

    /**
     * Falls back to the first pay system when the stored id matches none, and throws
     * NoPaySystemException when the list is null or empty.
     */
    protected fun getSelectedPaySystem(): PaySystemDto {
        return (userProfile.paySystems?.find { it.id == userProfile.psId }
            ?: userProfile.paySystems?.firstOrNull())
            ?: throw NoPaySystemException
    }

    /**
     * Compares the current selection and input with the values sendDataToServer last stored in
     * UserPrefKey.psId and gameName.
     */
    private fun isProfileChanged(): Boolean {
        var profileChanged = false
        val gameName = UserPrefKey.gameName.getString()
        val psId = UserPrefKey.psId.getLong()
        // When no pay system id has been saved yet, the selected pay system counts as a change.
        if (getSelectedPaySystem().id != psId) {
            profileChanged = true
        }
        // Pay systems that need no game name count only the id.
        if (!getSelectedPaySystem().isGameNameRequired) return profileChanged
        if (gameName == null && getUserNameInput() != null && !getUserNameInput()!!.isBlank()) {
            profileChanged = true
        }
        // Only a non-blank input that differs from the saved name counts, so clearing the field
        // alone is never a change.
        if (gameName != null && gameName != getUserNameInput() && !getUserNameInput()!!.isBlank()) {
            profileChanged = true
        }
        return profileChanged
    }

    /**
     * Picks the button text key: a pay system that needs a game name uses the server-and-account
     * hint when PaySystemRepository.isSelected and the account hint otherwise; all others use the
     * server hint. A missing hint key leaves the field hint empty.
     */
    private fun AccountBinding.updateHints() {
        val localizationKey = if (getSelectedPaySystem().isGameNameRequired) {
            if (PaySystemRepository.isSelected) {
                "message.withdrawal_server_account_hint"
            } else {
                "message.withdrawal_account_hint"
            }
        } else {
            "message.withdrawal_server_hint"
        }
        // Fills the five text views mapped to localization keys in the constructor.
        setKeyTexts(getSelectedPaySystem().localizations)
        userNameEt.hint = getSelectedPaySystem().localizations["message.withdrawal_hint"] as String? ?: ""
        startLoginBtn.text = getSelectedPaySystem().localizations[localizationKey] as CharSequence?
        serverPrompt = getSelectedPaySystem().localizations["message.withdrawal_server_prompt"] as String?
        adapter.setPrompt(serverPrompt)
        paysystemCaptionTv.text = serverPrompt.orEmpty()
    }

    override fun onDataReceived(data: ProfileResult) {
        super.onDataReceived(data)
        handleUserResponse(data)
    }

    /**
     * Applies the profile only on success with no exception in the data; both failure paths show
     * the same error. The applied session is written to the "conf" preferences and under
     * UserPrefKey.user before the views are bound.
     */
    private fun handleUserResponse(response: ProfileResult) {
        if (response.success == true) {
            if ((response.data as MainUserResponse?)?.exception == null) {
                loadPending = false
                userProfile.applyResponse(response.data!!)
                requireActivity().getSharedPreferences("conf", Context.MODE_PRIVATE).edit().also(userProfile::saveToPreferences).apply()
                UserPrefKey.user.setObject(userProfile)
                // With no pay system the screen is left and binding is skipped.
                getSelectedPaySystemOrNull() ?: return
                binding.bindProfile()
            } else {
                showResponseErrorForFragment(response.data, response.baseResponse)
            }
        } else {
            showResponseErrorForFragment(response.data, response.baseResponse)
        }
    }


    /**
     * Returns Unit when a pay system can be selected; otherwise presses back, shows an
     * internal-error toast and returns null so callers can stop with ?: return.
     */
    private fun getSelectedPaySystemOrNull(): Unit? {
        return try {
            getSelectedPaySystem()
            Unit
        } catch (e: NoPaySystemException) {
            requireActivity().onBackPressed()
            showToast(R.string.main_internal_error_message)
            null
        }
    }

    private fun AccountBinding.bindProfile() {
        TipsRepository.sessionObserver.observe(this@WithdrawalFragment, onPaySystemsChanged)
        TipsRepository.languageObserver.observe(this@WithdrawalFragment, onTipsChanged)
        // Swaps the loading state set by setupInputs for the content.
        accountPb.makeInvisible()
        accountLl.makeVisible()
        updateHints()

        // The balance is held in hundredths, so 1250 becomes 12.5.
        var balance = userProfile.balance?.toDouble()?.div(100.0)
        var minSum = userProfile.minSum?.toDoubleOrNull()
        val received = DpConverter.getString(
            R.string.account_received_text,
            userProfile.gained
        )
        userBalance.text = MessageTexts.getFormattedAmount(userProfile)
        this.minSum.text = MessageTexts.getRemainingAmount(userProfile)
        gainedInfo.text = HtmlCompat.fromHtml(received, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Skipped when either value is missing or unparsable. With minSum "10.5" and balance 1250
        // the bar gets max 11 and progress 12.
        if (minSum != null && balance != null) {
            progressBar.max = ceil(minSum).toInt()
            progressBar.progress = floor(balance).toInt()
        }
        userNameEt.clearFocus()
        // The name field and email prompt show only when the pay system needs a game name.
        listOf(userNameEt, emailPromptTv).setAllVisibility(getSelectedPaySystem().isGameNameRequired)

        userProfile.userName?.let { userNameEt.setText(it) }
        instructionTv.apply {
            // Re-parses the text set from localizations as HTML; a tap opens the payment method.
            text = HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            val dto = getSelectedPaySystem().meta
            setVisibility(dto != null && dto.isSelectable())
            setOnClickListener {
                openPaymentMethod()
            }
        }
        extraInstructionTv.apply {
            text = HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            setVisibility(galveNex.isNotEmpty() && text.isNotBlank())
            setOnClickListener {
                showTipsDialog()
            }
        }
        // Position 0 is always the EmptyPaySystemItem placeholder, then one item per pay system.
        // With a single pay system, the button is hidden if it needs no game name, and the spinner
        // and caption are hidden if it does.
        userProfile.paySystems?.let { items ->
            adapter.clear()
            adapter.add(EmptyPaySystemItem)
            items.forEach { adapter.add(PaySystemItem(it)) }
            adapter.notifyDataSetChanged()
            if (items.size <= 1) {
                if (items.firstOrNull()?.isGameNameRequired == false) {
                    startLoginBtn.makeGone()
                } else if (items.firstOrNull()?.isGameNameRequired == true) {
                    paysystemCaptionTv.makeGone()
                    paysystemSpinner.makeGone()
                }
            }
            // A selection change from here may fire the spinner listener and so
            // onPaySystemSelected.
            paysystemSpinner.setSelection(adapter.getPosition(userProfile.psId))
        }
    }

    /**
     * Re-enables the inputs that sendDataToServer disabled, on success and on failure alike.
     */
    private fun handleLoginResult(it: ProfileResult) {
        listOf(binding.userNameEt, binding.startLoginBtn).forEach { view ->
            view.isEnabled = true
        }
        if (it.success == true) {
            if (saveMessageFlag == true) {
                showToast(R.string.main_base_changes_saved_message)
            }
            val paySystems = userProfile.paySystems
            // Reloads the session from preferences but keeps the current pay-system list and takes
            // the typed name.
            userProfile = UserSession.fromPreferences()
            userProfile.paySystems = paySystems
            userProfile.userName = getUserNameInput()
            paySystems?.find {
                it.id == pendingPaySystemId
            }.let {
                // Set to null when no pay system matches the pending id, for example -1;
                // isAnyEnabled is then false.
                PaySystemRepository.paySystem = it
                PaySystemRepository.isAnyEnabled = PaySystemRepository.paySystem?.isSecretCardEnabled == true
            }

            // Rebinds only when pay systems remain.
            if (!userProfile.paySystems.isNullOrEmpty()) {
                binding.bindProfile()
            }
            Analytics.logEvent("Login Success")
        } else {
            Analytics.logError(
                "Login Error",
                it.error?.message
            )
            showResponseErrorForFragment(it.data, it.baseResponse)
        }
        // Cleared after every result so a later result does not reuse them.
        pendingPaySystemId = null
        saveMessageFlag = null
    }

    protected open fun showTipsDialog() {
        requireContext().show(galveNex)
    }

    /**
     * Three outcomes: a blank name where one is required shows an alert; a pay system that needs
     * no name is sent at once with the saved toast; otherwise a changed profile asks for
     * confirmation and an unchanged one shows a toast.
     */
    private fun submitWithdrawal() {
        val userName = getUserNameInput()
        if (userName.isNullOrBlank() && getSelectedPaySystem().isGameNameRequired) {
            textAlertForFragment(MessageTexts.usernameNotValidMessage)
        } else if (getSelectedPaySystem().isGameNameRequired.not()) {
            sendDataToServer(getSelectedPaySystem().id, true)
        } else {
            when (isProfileChanged()) {
                true -> createFragmentDialog {
                    setTitleResId(R.string.main_base_warning_label)
                    setMessage(MessageTexts.getUsernameEditingMessage(getUserNameInput()))
                    setOkButton {
                        sendDataToServer(getSelectedPaySystem().id, true)
                    }
                    setCancelButton {
                        // Cancel returns focus to the name field for editing.
                        binding.userNameEt?.requestFocus()
                    }
                }.show()
                else -> showToast(MessageTexts.usernameNotChangedMessage)
            }
        }
    }

    /**
     * Does nothing here; subclasses override it for the xml layout.
     */
    protected open fun openXmlPayment() {

    }

    protected open fun showComposedDialog() {
        requireContext().show(composedItems)
    }

    /**
     * Checks in order: composed with items, xml, tipLink, then video. A composed layout with no
     * items falls through to the link or video, and here the link wins over the video, unlike
     * onPaySystemsChanged.
     */
    private fun openPaymentMethod() {
        val dto = getSelectedPaySystem().meta ?: return
        if (!dto.isSelectable()) return

        when {
            dto.tipLayout == "composed" && composedItems.isNotEmpty() -> showComposedDialog()
            dto.tipLayout == "xml" -> openXmlPayment()
            dto.tipLink.isNullOrBlank().not() -> requireContext().openUrl(
                dto.tipLink!!
            )
            dto.youtubeTipVideo.isNullOrBlank().not() -> requireContext().openUrl(
                MessageTexts.getYoutubeVideoUrl(dto.youtubeTipVideo!!)
            )
        }

    }

    /**
     * Receives the spinner's row id. A null item while the adapter has rows means the placeholder:
     * the stored pay system and minimum sum are cleared, the spinner goes back to 0 and -1 is
     * sent. Otherwise the item's minimum sum, label and id are stored and its id is sent. Neither
     * path asks for the saved toast.
     */
    protected open fun onPaySystemSelected(id: Long) {
        val item = adapter.getItem(id)
        binding.paysystemSpinner.apply {
            if (item == null && !this@WithdrawalFragment.adapter.isEmpty) {
                UserPrefKey.user.apply {
                    val user = getObject()!!
                    user.psId = -1
                    user.minSum = null
                    setObject(user)
                }
                UserPrefKey.minSum.setString(null)
                UserPrefKey.psId.setLong(-1)
                setSelection(0)
                sendDataToServer(-1)
                return
            } else {
                setSelection(this@WithdrawalFragment.adapter.getPosition(id))
                item?.minPaymentSumInCurrency?.toDouble()?.let {
                    UserPrefKey.minSum.setString(it.toString())
                }
                item?.title?.let {
                    UserPrefKey.psLabel.setString(it)
                }
                item?.id?.let {
                    UserPrefKey.psId.setLong(it)
                }
                item?.id?.let {
                    sendDataToServer(it)
                }
            }
        }
    }

    /**
     * Null only when the field has no text object.
     */
    private fun getUserNameInput(): String? {
        return binding.userNameEt.text?.toString()
    }

    /**
     * The name is sent as "gname" only when readable. psId and gameName are stored before the
     * request, so isProfileChanged compares against the last sent values even if the request
     * fails. Inputs stay disabled until handleLoginResult, and the keyboard is hidden.
     */
    private fun sendDataToServer(id: Long, showMessage: Boolean = false) {
        val map = hashMapOf<String, String>().apply {
            getUserNameInput()?.let { this["gname"] = it }
            this["paysystem"] = id.toString()
            UserPrefKey.psId.setLong(id)
            UserPrefKey.gameName.setString(getUserNameInput())
        }
        listOf(binding.userNameEt, binding.startLoginBtn).forEach { view ->
            view.isEnabled = false
        }
        requireContext().getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(requireView().windowToken, 0)
        pendingPaySystemId = id
        saveMessageFlag = showMessage
        ProfileManager.signup(map)
    }

    private fun setupViews(binding: AccountBinding) {
        binding.apply {
            view
            startLoginBtn.setOnClickListener {
                submitWithdrawal()
            }
            // The adapter is created here, before bindProfile and updateHints use it.
            adapter = PaySystemAdapter(requireActivity())
            paysystemSpinner.adapter = adapter
            paysystemSpinner.onItemSelectedListener =
                object : SimpleItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        onPaySystemSelected(id)
                    }
                }
        }
    }

    private fun setupInputs(binding: AccountBinding) {
        binding.apply {
            // Loading state until a profile is bound.
            accountPb.makeVisible()
            accountLl.makeInvisible()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AccountBinding get() {
        return { inflater, parent, attach ->
            AccountBinding.inflate(inflater, parent, attach)
        }
    }

    /**
     * The session must load before setupViews; the refresh result comes back through
     * onDataReceived.
     */
    override fun initViews(binding: AccountBinding, view: View, savedInstanceState: Bundle?) {
        userProfile = UserSession.fromPreferences()
        setupViews(binding)
        setupInputs(binding)
        runWhenAuthorized {
            ProfileManager.refreshProfile()
        }
    }

    protected fun getComposedItems(): List<TipItem> {
        return composedItems
    }

    /**
     * extraInstructionTv shows only when the list has items and the view has text.
     */
    protected fun setGalveNex(value: List<TipItem>) {
        galveNex = value
        binding.extraInstructionTv.apply {
            setVisibility(value.isNotEmpty() && text.isNotBlank())
        }
    }

    /**
     * Null results are ignored.
     */
    private val onLoginResult = Observer<ProfileResult?> {
        it?.let { handleLoginResult(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCallbacks.addAll(InviteLayouts.sixthItems)
        // Registered with the fragment as owner, so every login result reaches handleLoginResult
        // while the fragment is active.
        ProfileManager.updateResult.observe(this, onLoginResult)
    }

    companion object
}
