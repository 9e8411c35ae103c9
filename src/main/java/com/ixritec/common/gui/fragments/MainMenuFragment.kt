/*
 * Runs the main menu screen: it binds the menu layout, wires each menu entry to a navigation
 * destination, routes a one-shot "to_screen" argument from a widget, and loads cashback counters
 * once per view creation. Each onResume calls refreshInfo, which asks ProfileManager for a new
 * profile. The result comes back through onDataReceived, which stores it through SessionStore and
 * redraws the header. The fragment shares state across these steps: the cached UserSession in
 * profile, a single child StreamFragment that can trigger ads, and a counter of player starts.
 * onBindingCreated must load profile before updateHeaderViews runs, because the header code
 * dereferences it with !!.
 */
package com.ixritec.common.gui.fragments

import app.twitch.AdState
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import app.messages.MessageTexts
import app.messages.PaySystemRepository
import ColorUtils.openUrl
import helpers.AuthHelper
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.gui.activities.auth.AuthorizeActivity
import com.ixritec.common.gui.base.BaseBindingFragment2
import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import com.ixritec.common.network.models.main.MainUserResponse
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import com.ixritec.gui.menu.MenuView
import app.ui.binding.MenuBinding
import app.dialog.showAlertDialog
import app.dialog.showResponseErrorForFragment
import app.dialog.textAlertForFragment
import gift.freecards.apex.R
import analytics.Analytics
import ColorUtils.getString as resString
import http.ApiResponse
import invite.InviteLayouts
import logging.ErrorLogger
import androidx.navigation.fragment.findNavController
import androidx.navigation.Navigation
import app.network.Network2
import app.prefs.AppPrefKey
import app.prefs.UserPrefKey
import session.SessionStore
import app.localization.UserSession
import appconfig.AppConfigHolder as AppSettings
import stream.StreamFragment
import app.ui.createFragmentDialog
import app.ui.isGone
import app.ui.updateVisibility
import app.ui.setVisibility
import app.profile.ApiResult
import app.profile.ProfileManager
import app.profile.ProfileResult
import app.widget.WidgetManager

class MainMenuFragment :
    BaseBindingFragment2<MenuBinding>(R.layout.menu_new, null) {
    /**
     * Cached child player. It is set at most once per fragment instance, either by finding the
     * "STREAM"-tagged fragment or by adding a new one, so later header refreshes don't attach a
     * second player.
     */
    private var streamFragment: StreamFragment? = null

    /**
     * Loaded from preferences in onBindingCreated. applyProfileData and updateHeaderViews use it
     * with !!, so it must be non-null before either of them runs.
     */
    private var profile: UserSession? = null

    /**
     * Counts player-ready callbacks for the whole fragment lifetime. It is compared modulo the
     * configured ad frequency to decide when an ad plays.
     */
    private var adCounter = 0
    /**
     * Guards startShineAnimation so that only one self-restarting loop is started; onStart clears
     * it.
     */
    private var shineStarted = false

    private var targetScreen: String? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MenuBinding =
        { inflater, parent, attach -> MenuBinding.inflate(inflater, parent, attach) }

    /**
     * The order matters here: click listeners and the shine come first, then profile is loaded so
     * that updateHeaderViews can read it, then widget routing, and finally the cashback request.
     */
    override fun MenuBinding.onBindingCreated(view: View, savedInstanceState: Bundle?) {
        offersBtn.setText(MessageTexts.offersButtonText)
        offersBtn.setActivated(true)
        offersBtn.setOnClickListener { v: View -> onRetryClick(v) }
        startShineAnimation()
        swipeRefresh.setSize(0)
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.highlight)
        // The refresh spinner stops at half the top panel height; for example, a 112px panel gives
        // a 56px end offset.
        val topPanelSize =
            resources.getDimensionPixelSize(R.dimen.top_panel_size) / 2
        swipeRefresh.setProgressViewOffset(true, 0, topPanelSize)
        swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
        refreshButton.setOnClickListener { v: View ->
            onBonusCodeClick(
                v
            )
        }
        helpButton.setOnClickListener { v: View -> onMenuButtonClick(v) }
        profile = UserSession.fromPreferences()
        updateHeaderViews()
        val menuView = mainMenuView
        menuView.accountMenuItem.setOnClickListener { v: View ->
            navigateToAccount(
                menuView,
                v
            )
        }
        menuView.payoutsMenuItem.setOnClickListener { v: View ->
            navigateToPayouts(
                menuView,
                v
            )
        }
        menuView.chestMenuItem.setOnClickListener { v: View ->
            navigateToChest(
                menuView,
                v
            )
        }
        menuView.inviteMenuItem.setOnClickListener { v: View ->
            onInviteClick(
                menuView,
                v
            )
        }

        // The value is read and then removed from the arguments bundle, so a later view
        // re-creation of this same fragment does not route again.
        targetScreen = arguments?.getString("to_screen")
        arguments?.remove("to_screen")
        if (targetScreen != null) {
            var to: Int? = null
            // Only the three named screens set a destination. "MAIN_MENU" just logs an event, and
            // any other string does nothing, so targetScreen stays non-null in those cases.
            when (targetScreen) {
                "PAYOUTS" -> {
                    to = R.id.nav_payouts
                    Analytics.logEvent("widget_events")
                }

                "CHEST" -> {
                    to = R.id.nav_chest
                    Analytics.logEvent("main_widget_chest")
                }

                "CASHBACK" -> {
                    to = R.id.nav_cashback
                    Analytics.logEvent("widget_cashback")
                }

                "MAIN_MENU" -> Analytics.logEvent("widget_main")
            }
            to?.let {
                findNavController().navigate(it)
                targetScreen = null
            }
        }

        // The cashback request runs off the UI thread; handleCashbackResponse then runs on the UI
        // thread with the result, which may be null.
        doAsyncAndThenUi({ Network2.getCashbackStatus() }) { response ->
            handleCashbackResponse(response)
        }
    }

    /**
     * The refresh spinner is stopped first. A success without a server exception is applied; if
     * PaySystemRepository.rawSession exists, the filtered streams are fetched in the background
     * first and passed along, otherwise they stay null. Every other result goes to
     * handleMainUserError.
     */
    override fun onDataReceived(data: ProfileResult) {
        super.onDataReceived(data)
        binding.swipeRefresh.setRefreshing(false)
        if (data.success == true && data.data?.exception == null) {
            if (PaySystemRepository.rawSession != null) {
                doAsync {
                    val serverStreams = Network2.getFilteredStreams()
                    doOnUi {
                        applyProfileData(data, serverStreams)
                    }
                }
                return
            }
            applyProfileData(data)
            return
        }
        handleMainUserError(data)
    }

    override fun onAdStatesChanged(changedStates: List<AdState>) {
        super.onAdStatesChanged(changedStates)
        doOnUi {
            // The button is enabled only when video is enabled in settings and the last state in
            // the reported list is READY_TO_SHOW.
            binding.VideoButton.setEnabled(AppSettings.isVideoEnabled() && changedStates.last() == AdState.READY_TO_SHOW)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 10 is the auto-login started by handleMainUserError. RESULT_OK reloads the
        // profile; any other result for that request signs out and closes the host activity. Other
        // request codes are ignored here.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            refreshInfo()
        } else if (requestCode == 10) {
            AuthHelper.signOut(this)
            val activity: Activity? = getActivity()
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCallbacks.addAll(InviteLayouts.firstItems)
    }

    override fun onResume() {
        super.onResume()
        refreshInfo()
    }

    override fun onStart() {
        super.onStart()
        // This only clears the guard; a new shine loop starts when onBindingCreated calls
        // startShineAnimation again.
        shineStarted = false
    }

    private fun onMenuButtonClick(view: View?) {
        val activity: Activity? = getActivity()
        if (activity is MainActivity) {
            // The drawer opens only when the host is MainActivity; the analytics event is logged
            // either way.
            activity.openDrawer()
        }
        Analytics.logEvent("Show Menu")
    }

    private fun onSwipeRefresh() {
        refreshInfo()
    }

    /**
     * Offer-provider checks are skipped when offerProvider is null. ProfileManager.refreshProfile
     * starts the profile reload, which this fragment handles in onDataReceived.
     */
    private fun refreshInfo() {
        ErrorLogger.log("start refreshing info")
        offerProvider?.checkProvidersReady(requireActivity())
        offerProvider?.showSelectedOffer(requireActivity())
        ProfileManager.refreshProfile()
    }

    private fun onRetryClick(view: View?) {
        showOffers()
    }

    private fun onBonusCodeClick(view: View?) {
        Analytics.logEvent("Show Bonus Code")
        findNavController().navigate(R.id.nav_enter_code)
    }

    private fun navigateToSkins(menuView: MenuView, view: View) {
        Navigation.findNavController(menuView).navigate(R.id.nav_skins)
        Analytics.logEvent("Show Skins")
    }

    private fun navigateToBalanceHistory(view: View) {
        val nav = findNavController()
        val args = Bundle()
        // The "TAG" value tells the history destination which list to show.
        args.putString("TAG", "BALANCE_HISTORY")
        nav.navigate(R.id.nav_history, args)
    }

    private fun navigateToCybersport(menuView: MenuView, view: View) {
        Navigation.findNavController(menuView).navigate(R.id.nav_cybersport)
        Analytics.logEvent("Show Cybersport")
    }

    private fun navigateToPayouts(menuView: MenuView, view: View) {
        Navigation.findNavController(menuView).navigate(R.id.nav_payouts)
        Analytics.logEvent("Show Payouts")
    }

    private fun navigateToAccount(menuView: MenuView, view: View) {
        Navigation.findNavController(menuView).navigate(R.id.nav_account)
        Analytics.logEvent("Show Account")
    }

    private fun navigateToChest(menuView: MenuView, view: View) {
        Navigation.findNavController(menuView).navigate(R.id.nav_chest)
        Analytics.logEvent("Show Lottery")
    }

    /**
     * Only a successful call whose response carries a session-expired exception starts auto-login
     * and returns without showing an error. Every other case shows the response error and marks
     * the offer provider's user as missing. From onDataReceived, success == true here always comes
     * with non-null data, because null data would have taken the apply path, so the !! holds.
     */
    private fun handleMainUserError(data: ApiResult<MainUserResponse>) {
        if (data.success == true) {
            val response = data.data!!
            if (response.hasException()) {
                val exception = response.exception!!
                if (exception.isSessionExpired) {
                    startActivityForResult(AuthorizeActivity.createAutoLoginIntent(), 10)
                    return
                }
            }
        }
        showResponseErrorForFragment(data.data, data.baseResponse)
        offerProvider?.isUserMissing = true
    }

    /**
     * The steps run in order: store the profile through SessionStore, update the language, redraw
     * the header from the stored values, persist the session to preferences, then show any pending
     * link and info message.
     */
    private fun applyProfileData(data: ProfileResult, serverStreams: List<String>? = null) {
        SessionStore.saveProfile(data, profile, serverStreams)
        SessionStore.updateLanguage(activity, profile!!)
        updateHeaderViews()
        UserPrefKey.user.setObject(profile!!)
        handlePendingLink()
        showInfoMessage()
    }

    /**
     * The handled flag is set right after the dialog is shown and again on its callback, so a
     * second profile refresh before dismissal does not show the same link again.
     */
    private fun handlePendingLink() {
        val cache = SessionStore.directLinkCache
        if (cache != null) {
            if (!SessionStore.isLinkHandled()) {
                showAlertDialog(cache) {
                    SessionStore.setLinkHandled(true)
                }
                SessionStore.setLinkHandled(true)
            }
        }
    }

    /**
     * Nothing happens without a cached message. The button text falls back to Android's OK string
     * and the message falls back to empty text. The shown flag is set only when the dialog is
     * dismissed, and a null or empty url makes the button just close the dialog.
     */
    private fun showInfoMessage() {
        val dto = SessionStore.infoMessage ?: return
        if (!SessionStore.isInfoMessageShown()) {
            val buttonOk = dto.button ?: android.R.string.ok.resString()
            val message = dto.text ?: ""
            createFragmentDialog {
                setTitle(R.string.main_event_attention_title.resString())
                setMessage(message)
                setPositiveButtonText(buttonOk) {
                    val url = dto.url
                    if (!url.isNullOrEmpty()) {
                        requireContext().openUrl(url)
                    }
                }
                setOnDismissListener {
                    SessionStore.setInfoMessageShown(true)
                }
            }.show()
        }
    }

    /**
     * Redraws subtitles, balance, progress, the stream player, the video button and the drawer
     * items from profile. It runs on first bind and after every successful profile load.
     */
    private fun updateHeaderViews() {
        val menuView = binding.mainMenuView
        setupMenuItems(menuView)
        val lp = binding.shine.layoutParams
        if (lp is FrameLayout.LayoutParams) {
            // The shine starts 50dp left of its frame; for example, at density 2.0 that is -100px.
            // marginStart is given the same value so that RTL layouts match.
            lp.leftMargin =
                -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics)
                    .toInt()
            lp.marginStart = lp.leftMargin
        }
        binding.userBalance.setText(MessageTexts.getFormattedAmount(profile!!))
        binding.minSum.setText(MessageTexts.getRemainingAmount(profile!!))
        binding.offersBtn.setText(MessageTexts.offersButtonText)
        // When minSum is null, the fallback 0.1 rounds up to a max of 1, so the maximum is never
        // 0. A minSum of 99.5 gives 100. The progress value is the balance converted by
        // MessageTexts, truncated to Int, and balance must be non-null.
        binding.progressBar.setMax(Math.ceil(profile!!.minSum?.toDouble() ?: 0.1).toInt())
        binding.progressBar.setProgress(
            MessageTexts.convertToAmount(profile!!.balance!!, 1).toInt()
        )
        binding.progressBar.setOnClickListener { v: View ->
            navigateToBalanceHistory(
                v
            )
        }
        // The player is created only when a raw session exists and no player is cached. After
        // re-creation, the tagged child fragment is reused instead of being added twice.
        if (PaySystemRepository.rawSession != null && streamFragment == null) {
            var fm = childFragmentManager.findFragmentByTag("STREAM")
            if (fm != null && fm is StreamFragment) {
                streamFragment = fm
            } else {
                val newFragment = StreamFragment()
                fm = newFragment
                streamFragment = newFragment
                val trx = childFragmentManager.beginTransaction()
                trx.add(R.id.playerContainer, newFragment, "STREAM")
                trx.commit()
            }
            if (fm is StreamFragment) {
                streamFragment?.setOnPlayerReady {
                    adCounter += 1
                    // an ad is due on every n-th player start, n being the configured frequency
                    val needPlayAd = PaySystemRepository.getAdSettings().frequency != 0 &&
                            adCounter % PaySystemRepository.getAdSettings().frequency == 0
                    if (isVideoAvailable() && needPlayAd) {
                        showAd()
                    }
                }
            }
        }
        if (AppSettings.isVideoEnabled()) {
            // Setup runs only while the button is gone, so later header refreshes don't reset its
            // enabled state or rebind its listener.
            if (binding.VideoButton.isGone()) {
                binding.VideoButton.setEnabled(isVideoAvailable())
                binding.VideoButton.setActivated(true)
                binding.VideoButton.setVisibility(
                    AppSettings.isVideoEnabled()
                )
                binding.VideoButton.setOnClickListener { v: View ->
                    onVideoButtonClick(
                        v
                    )
                }
            }
        }
        val activity = getActivity()
        // These drawer items exist only on MainActivity. With any other host the lookups are null
        // and the visibility calls do nothing.
        val menuCashback = (activity as? MainActivity)?.findMenuItem(R.id.nav_cashback)
        val activity2 = getActivity()
        val privacyPolicy = (activity2 as? MainActivity)?.findMenuItem(R.id.nav_privacy)
        val activity3 = getActivity()
        val userAgreement = (activity3 as? MainActivity)?.findMenuItem(R.id.nav_user_agreement)
        menuCashback?.setVisible(AppSettings.isCashbackEnabled())
        privacyPolicy?.setVisible(AppPrefKey.agreementAvailable.getBooleanValue())
        userAgreement?.setVisible(AppPrefKey.agreementAvailable.getBooleanValue())
    }

    private fun onVideoButtonClick(view: View) {
        // The button is disabled before the ad starts so that repeated taps don't request it
        // twice. onAdStatesChanged enables it again when the last state is READY_TO_SHOW.
        binding.VideoButton.setEnabled(false)
        showAd()
    }

    private fun onInviteClick(menuView: MenuView, view: View) {
        // The fallback values 20 and 1000 are used when the profile or its bonus config is
        // missing.
        val referrerPercent = profile?.bonusConfig?.referrerCompletionPercent ?: 20L
        val referralBonus = profile?.bonusConfig?.referralInviteBonus ?: 1000L
        val args = createTagArguments(R.id.nav_invite).apply {
            putLong("BUNDLE_REFERRER_PERCENT", referrerPercent)
            putLong("BUNDLE_REFERRAL_INVITE_BONUS", referralBonus)
        }
        Navigation.findNavController(menuView).navigate(R.id.nav_invite, args)
        Analytics.logEvent("Show Invite")
    }

    private fun createShineAnimation(highlight: Boolean): Animation {
        // The distance is the shine width plus the offers button width, so the shine sweeps past
        // the button. The widths are read when the animation is built.
        val move = TranslateAnimation(0f, (binding.shine.width + binding.offersBtn.width).toFloat(), 0f, 0f)
        val fade = AlphaAnimation(1f, 0f)
        // When highlight is true, a fade to transparent runs alongside the move.
        // AnimationSet(false) lets each child keep its own interpolator setting.
        val animationList = if (highlight) listOf(fade, move) else listOf(move)
        val animation = AnimationSet(false)
        for (anim in animationList) {
            animation.addAnimation(anim)
        }
        animation.duration = 1000
        animation.fillAfter = false
        // Each sweep waits 5000 ms and then moves for 1000 ms. fillAfter is false, so the view
        // snaps back before the next cycle.
        animation.startOffset = 2 * 2500L
        animation.interpolator = AccelerateDecelerateInterpolator()
        return animation
    }

    private fun hasEnabledPaySystem(profile: UserSession?): Boolean {
        var result = false
        if (profile?.paySystems != null) {
            // The result is true only if at least one pay system has withdrawalAvailable == true.
            // A null profile, a null list or an empty list gives false.
            result = profile.paySystems?.any { it: PaySystemDto -> it.withdrawalAvailable == true } == true
        }
        return result
    }

    private fun startShineAnimation() {
        if (!shineStarted && AppSettings.isShineEnabled()) {
            shineStarted = true
            // This call uses requireView, so it may only run once the view exists, as it does from
            // onBindingCreated.
            val shineView = requireView().findViewById<View>(R.id.shine)
            var shineAnimation = createShineAnimation(binding.VideoButton.getVisibility() == View.VISIBLE)
            shineAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                // Each end builds a new animation and attaches this same listener, giving an
                // endless loop. The loop stops only when the view stops animating.
                override fun onAnimationEnd(animation: Animation) {
                    // restart with a fresh animation so the fade follows the current video button visibility
                    shineAnimation = createShineAnimation(binding.VideoButton.getVisibility() == View.VISIBLE)
                    shineAnimation.setAnimationListener(this)
                    shineView.startAnimation(shineAnimation)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            shineView.startAnimation(shineAnimation)
        }
    }

    private fun handleCashbackResponse(response: ApiResponse<CashbackCommonResponse>?) {
        // A cashback campaign that has not started stores -1 in both counters and clears the
        // widget.
        if (response != null && with(Network2) { response.isCashbackNotStarted() }) {
            AppPrefKey.cashbackTotalCount.setInt(-1)
            AppPrefKey.cashbackCount.setInt(-1)
            WidgetManager.updateCashback(null, null)
            return
        }

        // If nothing can be extracted, the method returns and leaves the stored counters and the
        // widget unchanged.
        val data = with(Network2) { response.extractResponse(requireActivity(), false) } ?: return
        AppPrefKey.cashbackTotalCount.setInt(data.totalCount)
        AppPrefKey.cashbackCount.setInt(data.count)
        WidgetManager.updateCashback(data.count, data.totalCount)
    }

    /**
     * Subtitles are rebuilt on every header update. Optional items get a click listener only while
     * their feature is enabled, and setting the listener again just replaces the previous one.
     */
    private fun setupMenuItems(mainMenuView: MenuView) {
        mainMenuView.accountMenuItem.subtitleText = MessageTexts.getAccountSubtitle(profile)
        val payoutsHasSubtitle: Boolean? = if (hasEnabledPaySystem(profile)) true else null
        // The payouts subtitle shows only when some pay system allows withdrawal; otherwise it is
        // an empty string.
        mainMenuView.payoutsMenuItem.subtitleText = if (payoutsHasSubtitle != null) R.string.main_menu_payouts_subtitle.resString() ?: "" else ""

        mainMenuView.chestMenuItem.updateVisibility(
            !AppPrefKey.lotteryEnabled.getBooleanValue()
        )
        val chestHasSubtitle: Boolean? =
            if (AppPrefKey.lotteryEnabled.getBooleanValue() && AppPrefKey.hasFreeLotteryAttempt.getBooleanValue()) true else null
        mainMenuView.chestMenuItem.subtitleText = if (chestHasSubtitle != null) R.string.main_menu_chest_subtitle.resString() ?: "" else ""

        val inviteTitle: String? = MessageTexts.inviteTitleOrNull
        // The invite title is replaced only when MessageTexts supplies one, so the layout's title
        // stays otherwise.
        inviteTitle?.let {
            mainMenuView.inviteMenuItem.titleText = it
        }
        mainMenuView.inviteMenuItem.subtitleText = MessageTexts.getInviteSubtitle(profile)

        mainMenuView.setSkinsVisible(AppSettings.isSkinsEnabled())
        if (AppSettings.isSkinsEnabled()) {
            val view = mainMenuView.skinsMenuItem
            view?.setOnClickListener { v: View ->
                navigateToSkins(mainMenuView, v)
            }
        }

        mainMenuView.setCybersportVisible(AppSettings.isCybersportEnabled())
        if (AppSettings.isCybersportEnabled()) {
            val view = mainMenuView.cybersportMenuItem
            view?.setOnClickListener { v: View -> navigateToCybersport(mainMenuView, v) }
        }

        mainMenuView.setBlackmarketVisible(PaySystemRepository.isAnyEnabled)
        if (PaySystemRepository.isAnyEnabled) {
            val view = mainMenuView.blackmarketMenuItem
            view?.setOnClickListener {
                onBlackmarketClick(mainMenuView, it)
            }
        }
    }

    private fun onBlackmarketClick(menuView: MenuView, view: View) {
        val blackmarketPaySystemDto = PaySystemRepository.paySystem
        // Navigation goes ahead only for a non-null pay system that is discrete and needs no game
        // name. Anything else shows the generic error alert and stays on this screen.
        if (blackmarketPaySystemDto == null || blackmarketPaySystemDto.isGameNameRequired ||
            !blackmarketPaySystemDto.isDiscrete
        ) {
            textAlertForFragment(R.string.main_base_error_label.resString())
            return
        }
        val args = Bundle()
        // The pay system is passed to the destination as a Parcelable under "PAY_SYSTEM".
        args.putParcelable("PAY_SYSTEM", blackmarketPaySystemDto)
        Navigation.findNavController(menuView).navigate(R.id.nav_blackmarket, args)
        Analytics.logEvent("Show Blackmarket")
    }

    companion object
}
