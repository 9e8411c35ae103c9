/*
 * Runs Google sign-in for an abstract activity and then trades the resulting ID token and a
 * Firebase installation id for a server session. onCreate reads the intent extras, inflates the
 * layout if one is wanted, and builds a GoogleApiClient; onStart connects the client and onStop
 * disconnects it. When the client connects, onConnected either signs out (logout extra) or tries a
 * silent sign-in (auto mode); otherwise the button launches the interactive sign-in intent, whose
 * result comes back through onActivityResult. Both paths meet in handleSignInResult, which leads
 * to finishAuth and its call to Network2.login. The flags loggedIn, autoLogin and
 * silentSignInPending carry state between these callbacks.
 */
package com.ixritec.common.gui.activities.auth

import android.app.Activity
import helpers.AuthHelper
import app.dialog.authErrorAlert
import app.localization.AppHelper
import app.localization.JsonProvider
import app.network.Network2
import app.prefs.AppPrefKey
import app.ui.binding.AuthBinding
import logging.ErrorLogger
import app.ui.makeAllVisible
import app.ui.makeGone
import app.ui.makeInvisible
import app.ui.makeVisible
import app.ui.setAllVisibility
import app.ui.setTextAndShow
import app.ui.setTextRes
import app.ui.setVisibility
import analytics.Analytics
import utils.asFraction
import ColorUtils.getString as asString
import ColorUtils.isOnline
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.Auth.GoogleSignInApi
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.firebase.installations.FirebaseInstallations
import com.ixritec.common.gui.base.BaseActivity
import gift.freecards.apex.R
import invite.InviteLayouts

abstract class AuthorizeBaseActivity : BaseActivity(),
  GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

  /**
   * Set by handleSignInResult and cleared by signOutGoogle and resetAuthState; startGoogleSignIn
   * uses it to skip straight to finishAuth.
   */
  private var loggedIn = false
  private var binding: AuthBinding? = null
  private var signedInAccount: GoogleSignInAccount? = null
  /**
   * True only from trySilentSignIn until launchSignInIntent, so handleSignInResult can tell that a
   * failure came from the silent attempt and fall back to the interactive intent.
   */
  private var silentSignInPending = false
  private var clearSession: Boolean = false
  /**
   * Sent with fcmToken to Network2.login; fcmToken is filled asynchronously in onCreate and may
   * still be null when finishAuth runs.
   */
  protected var idToken: String? = null
    private set
  protected var fcmToken: String? = null
  private var autoLogin: Boolean = false
  private var googleApiClient: GoogleApiClient? = null
  /**
   * When false, the activity runs under the transparent theme with no layout until showLoginScreen
   * inflates one.
   */
  private var hasContentView: Boolean = false

  private fun onHelpClicked(v: View) = AuthHelper.showHelp(this)

  private fun readIntentExtras(intent: Intent?) {
    // A null intent gives hasContentView true, clearSession false and autoLogin true, but an
    // intent without the "auto" extra gives autoLogin false.
    hasContentView = intent?.getBooleanExtra("hasContentView", true) ?: true
    clearSession =
      intent?.getBooleanExtra("logout", false) ?: false
    autoLogin = intent?.getBooleanExtra("auto", false) ?: true
    ErrorLogger.info("handle intent\nhasContentView: %s\ndoClearSession: %s\ndoAutoLogin: %s",
      hasContentView.toString(), clearSession.toString(), autoLogin.toString())
  }

  private fun trySilentSignIn() {
    silentSignInPending = true
    // A result that is already done is handled synchronously, one still pending gets a callback,
    // and a canceled one falls back to the interactive intent.
    val pendingResult = GoogleSignInApi.silentSignIn(googleApiClient!!)
    if (pendingResult.isDone)
      handleSignInResult(pendingResult.get())
    else if (!pendingResult.isCanceled)
      pendingResult.setResultCallback { googleSignInResult -> handleSignInResult(googleSignInResult) }
    else
      launchSignInIntent()
  }

  private fun updateGoogleClientConnection(reconnect: Boolean) {
    // displays loading progress circle before login only when autoLogin = true
    if (autoLogin)showProgress(true)
    // reconnect is used after a resolution intent cannot be sent; connect is used from onStart and
    // after a successful resolution.
    if (reconnect) googleApiClient!!.reconnect() else googleApiClient!!.connect()
  }

  private fun signOutGoogle(): Boolean {
    // Sign-out is only requested here; loggedIn is cleared at once without waiting, and the
    // callback ignores the status.
    GoogleSignInApi.signOut(googleApiClient!!).setResultCallback(SignOutCallback)
    loggedIn = false
    return false
  }

  private fun startGoogleSignIn() {
    ErrorLogger.info("starting google sign in with loggedIn: %s", loggedIn.toString())
    // With an account already accepted, the button goes straight to the server login.
    if (!loggedIn) launchSignInIntent() else finishAuth()
  }

  private fun handleSignInResult(result: GoogleSignInResult?) {
    ErrorLogger.debug("finish handling sing in result with status: %s", result?.status?.toString())
    // A null result, as when the sign-in intent returns no data, counts as a failure.
    loggedIn = result != null && result.isSuccess

    if (loggedIn) {
      signedInAccount = result!!.signInAccount
      idToken = signedInAccount!!.idToken
      // autoLogin is forced true so updateAccountUi shows its progress variant; it then calls
      // finishAuth once any photo has loaded, while a run without a layout calls finishAuth
      // directly.
      if (hasContentView) {
        autoLogin = true
        updateAccountUi()
      } else {
        finishAuth()
      }
    } else {
      if (silentSignInPending) {
        // After a silent failure with status code 4, the auth state is reset before the
        // interactive intent is launched.
        if (result?.status?.statusCode == 4)resetAuthState()
        launchSignInIntent()
      } else if (autoLogin) {
        setCanceledResult()
        finish()
      } else {
        val statusCode = result?.status?.statusCode
        // A user cancel leaves the screen as it is and shows no error.
        if (statusCode != null && statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
          // user did cancel
        } else {
          ErrorLogger.error(if (isOnline)
            "Auth unknown error, code: $statusCode"
          else
            "Auth has no internet error"
          )
          showErrorAndRetry()
        }
      }
    }
  }

  private object RevokeAccessCallback : ResultCallback<Status> {
    override fun onResult(status: Status) {}
  }

  private object SignOutCallback : ResultCallback<Status> {
    override fun onResult(status: Status) {}
  }

  private fun launchSignInIntent() {
    silentSignInPending = false
    GoogleSignInApi.getSignInIntent(googleApiClient!!).apply {
      // Request code 0 routes the result back to handleSignInResult through onActivityResult.
      startActivityForResult(this, 0)
    }
  }

  protected open fun setupContentView() {
    binding = AuthBinding.inflate(layoutInflater)
    setContentView(binding?.root)
    setTheme(R.style.AppTheme)
    binding?.googleSignInButton?.setOnClickListener { onSignInButtonClicked(it) }
    binding?.helpLabel?.setOnClickListener { onHelpClicked(it) }
    // In auto mode the content stays hidden and the progress stays shown; otherwise the progress
    // view is removed.
    if (autoLogin) setContentVisible(false) else binding?.loadingProgress.makeGone()
  }

  private fun onSignInButtonClicked(v: View) {
    startGoogleSignIn()
  }

  override fun onConnectionSuspended(i: Int) {}

  override fun onConnectionFailed(connectionResult: ConnectionResult) {
    showProgress(false)
    // A resolvable failure starts the resolution under request code 1. If it cannot be sent, the
    // client reconnects.
    if (connectionResult.hasResolution()) {
      try {
        connectionResult.startResolutionForResult(this, 1)
      } catch (e: IntentSender.SendIntentException) {
        updateGoogleClientConnection(true)
        ErrorLogger.error("GoogleAuth $e")
      }

    } else {
      ErrorLogger.error("GoogleAuth Error: " + connectionResult.errorMessage)
      // Dismissing the dialog leads to showLoginScreen.
      AuthHelper.showErrorDialog(this, connectionResult.errorCode, 0) { onErrorDialogDismissed(it) }
    }

  }

  private fun onErrorDialogDismissed(dialogInterface: DialogInterface) = showLoginScreen()

  override fun onConnected(bundle: Bundle?) {
    // The logout extra takes priority over auto mode, and clearing the flag makes later connects
    // after onStart skip the sign-out.
    if (clearSession) {
      signOutGoogle()
      clearSession = false
      showLoginScreen()
    } else if (autoLogin)
      trySilentSignIn()
  }

  protected open fun resetAuthState() {
    // Access is revoked only while the client is connecting and not yet connected; loggedIn is
    // cleared in either case.
    if (!googleApiClient!!.isConnected && googleApiClient!!.isConnecting) {
      GoogleSignInApi.revokeAccess(googleApiClient!!).setResultCallback(RevokeAccessCallback)
    }
    loggedIn = false
  }

  protected fun setResultOkAndFinish() {
    setResult(Activity.RESULT_OK)
    finish()
  }

  protected open fun finishAuth() {
    launchInBackground {
      val fcmToken = fcmToken
      // Both tokens are read when the block runs, so either may be null.
      val loginResponse = Network2.login(fcmToken, idToken)
      if (loginResponse?.isSuccessful() == true) {
        ErrorLogger.info("logged in successed")
        Analytics.logEvent("auth_success")
        // On success the session and profile flags are reset and the new session id is stored
        // before the activity finishes with RESULT_OK.
        JsonProvider.setSessionStarted(false)
        JsonProvider.setProfileLoaded(false)
        AppPrefKey.activeSessionId.setString(loginResponse.body()!!.sessionId)
        launchCoroutine { setResultOkAndFinish() }
      } else {
        // The error body is parsed only for logging; the state is then reset and the login screen
        // is shown with a retry alert.
        val response = loginResponse?.errorBody()?.string()?.let { AppHelper.parseBaseResponse(it) }
        ErrorLogger.error("Auth Error response: " + response?.exception?.toString())
        Analytics.logError("Auth Error", loginResponse)
        resetAuthState()
        launchCoroutine {
          showLoginScreen()
          showErrorAndRetry()
        }
      }
    }
  }

  protected fun setCanceledResult() {
    // The "auto" extra lets the caller tell whether the cancel happened in auto mode.
    setResult(Activity.RESULT_CANCELED, Intent().putExtra("auto", autoLogin))
  }

  protected open fun showLoginScreen() {

    if (!hasContentView) {
      // Inflates the layout lazily, so a failure while running without a layout still ends on a
      // visible login screen.
      hasContentView = true
      setupContentView()
    }
    val binding = binding

    binding?.apply {
      listOf(helpLabel, googleSignInButton).makeAllVisible()
      accountNameText.makeInvisible()
      setIconGuideline()
      topIcon.setImageResource(R.drawable.auth_top_icon_ref)
      mainMessage.setTextRes(R.string.auth_main_message)
      showProgress(false)
    }
  }

  protected open fun updateAccountUi() {
    val acc = signedInAccount
    val photoUri = acc?.photoUrl
    // Appends the character 0 to the photo URI string; the result is null when there is no account
    // or no photo.
    val photoUrl = photoUri?.toString()?.let { if (acc != null && photoUri != null) "${it}0" else null }

    // Called at once when there is no photo, or as loadImage's callback after the photo loads.
    fun onImageLoaded() = finishAuth()
    binding?.apply {
      // Auto mode hides the content except the top icon and shows the progress; otherwise the
      // button and the press-to-continue message are shown.
      if (autoLogin) {
        setContentVisible(false)
        topIcon.makeVisible()
        showProgress(true)
      } else {
        listOf(helpLabel, googleSignInButton).makeAllVisible()
        showProgress(false)
        mainMessage.setText(R.string.auth_press_to_continue)
      }

      acc?.displayName?.let { accountNameText.setTextAndShow(it) }
      if (photoUrl == null) onImageLoaded() else {
        setIconGuideline(false)
        AuthHelper.loadImage(topIcon, photoUrl, ::onImageLoaded)
      }
    }
  }

  protected fun setIconGuideline(isApp: Boolean = true) {
    // The app-icon fractions are the default; passing false switches to the user-photo fractions
    // used while an account photo is shown.
    val startPercent = if (isApp) R.fraction.auth_app_icon_start_guideline_percent.asFraction()
        else R.fraction.auth_user_icon_start_guideline_percent.asFraction()
    val endPercent = if (isApp) R.fraction.auth_app_icon_end_guideline_percent.asFraction() else
    R.fraction.auth_user_icon_end_guideline_percent.asFraction()
      binding?.iconStartGuideline?.setGuidelinePercent(startPercent)

      binding?.iconEndGuideline?.setGuidelinePercent(endPercent)


  }

  protected fun showProgress(isVisible: Boolean) {
    // Does nothing until setupContentView has created the binding.
    binding?.loadingProgress?.apply { setVisibility(isVisible) }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    // Request code 0 is used by the sign-in intent and request code 1 by the connection resolution,
    // after which the client connects again.
    if (requestCode == 0) {
      // Missing data gives a null result, which handleSignInResult treats as a failure.
      val result = data?.let { GoogleSignInApi.getSignInResultFromIntent(it) }
      handleSignInResult(result)
    } else if (requestCode == 1) {
      // A canceled resolution leaves the client unconnected and shows nothing further.
      if (resultCode == Activity.RESULT_OK) updateGoogleClientConnection(false)
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onBackPressed() {
    setCanceledResult()
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    readIntentExtras(intent)

    // Without a layout, only the transparent theme is applied here.
    if (hasContentView) setupContentView() else setTheme(R.style.AppTheme_Transparent)

    inviteDataList.addAll(InviteLayouts.twentyFirstItems)
    val string = R.string.default_web_client_id.asString()
    // A client id starting with "-" is used as it is; any other has its first character dropped.
    val tokenId =  if (string.startsWith("-")) string else string.substring(1)
    val gsoBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
    with(gsoBuilder) {
      requestIdToken(tokenId)
      requestEmail()
      requestProfile()
    }
    try {
      // If the build fails, finishAffinity closes the activity and the ones below it in the task.
      googleApiClient = GoogleApiClient.Builder(this)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .addApi(Auth.GOOGLE_SIGN_IN_API, gsoBuilder.build())
        .build()
    } catch (e: Exception) {
      ErrorLogger.exception(e, "error while building googleApiClient")
      finishAffinity()
    }

    // The installation id arrives asynchronously, with the listener tied to this activity, and is
    // stored as fcmToken.
    FirebaseInstallations.getInstance().id.addOnSuccessListener(this) { iid ->
      ErrorLogger.info("update fcm token")
      fcmToken = iid
    }
    // setupContainer runs only if the inflated layout contains that root view.
    findViewById<View>(R.id.auth_root_cl)?.let { setupContainer(this, it, savedInstanceState) }

  }

  override fun onStart() {
    super.onStart()
    // The client connects on every start, so onConnected runs again after the activity returns to
    // the foreground.
    updateGoogleClientConnection(false)
  }

  override fun onStop() {
    super.onStop()
    googleApiClient!!.disconnect()
  }

  protected open fun setContentVisible(isVisible: Boolean) {
    binding?.run {
      // The progress view is not in this list and is controlled by showProgress.
      listOf(topIcon, accountNameText, mainMessage, googleSignInButton, helpLabel)
        .setAllVisibility(isVisible)
    }
  }

  /**
   * Both alert actions return to the login screen.
   */
  protected fun showErrorAndRetry() = authErrorAlert(this, ::showLoginScreen, ::showLoginScreen)

  companion object
}
