/*
 * Shows one promo offer whose fields arrive as Intent extras written by createIntent, and opens
 * its URL when the user starts it. A click first stores the tracking id in preferences. When
 * directLink is false, the URL is resolved through Network2.getDirectLink on a background
 * coroutine and the result is opened on the main thread; otherwise the stored URL is opened
 * directly. Opening logs an analytics event and closes the screen, and a failure shows a toast
 * instead.
 */
package com.ixritec.common.gui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.ixritec.common.gui.base.BindingActivity
import com.ixritec.common.network.models.main.OfferDto
import com.squareup.picasso.Picasso
import app.ui.binding.PromoOfferBinding
import gift.freecards.apex.R
import logging.ErrorLogger
import navigation.ActivityLauncher
import app.network.Network2
import app.prefs.UserPrefKey as Preferences
import app.ui.showToast
import analytics.Analytics as ExternalAnalytics

/**
 * Displays a promo offer for the user
 */
class PromoActivity : BindingActivity<PromoOfferBinding>() {

    override fun createBindingInflater(): (LayoutInflater) -> PromoOfferBinding =
        PromoOfferBinding::inflate

    /**
     * finish() runs only if openUrl did not throw; on an exception the screen stays open and shows
     * R.string.main_internal_error_message.
     */
    private fun openOffer(url: String) {
        //start the intent activity
        try {
            ExternalAnalytics.logEvent("promo_offer_click")
            ActivityLauncher.openUrl(this, url)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.e(e, "error while opening url")
            showToast(R.string.main_internal_error_message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = intent.getStringExtra("title")
        // -1 stands for an intent that carries no trackingId extra.
        val trackingId = intent.getIntExtra("trackingId", -1)
        val description = intent.getStringExtra("description")
        val disclaimer = intent.getStringExtra("disclaimer")
        val award = intent.getStringExtra("payment")
        val url = intent.getStringExtra("url")
        val iconUrl = intent.getStringExtra("iconUrl")
        // Defaults to true, so an intent without this extra opens the URL as given, without
        // resolving it first.
        val directUrl = intent.getBooleanExtra("directLink", true)

        binding.titleText.text = title
        binding.description.text = description
        binding.disclaimer.text = disclaimer
        binding.award.text = award
        // An exception from Picasso is only logged, and the texts set above stay on screen.
        try {
            Picasso.get().load(iconUrl).into(binding.logo)
        } catch (e: Exception) {
            ErrorLogger.e(e, "error while loading image with Picasso")
        }

        val activity = this
        binding.cancelButton.setOnClickListener { view ->
            this.finish()
        }
        binding.startOfferButton.setOnClickListener { view ->
            ErrorLogger.v("click offer " + url)

            // Both branches leave promoOfferTrackingId equal to trackingId; for example, an absent
            // extra stores -1.
            if (trackingId != -1) {
                Preferences.promoOfferTrackingId.setInt(trackingId)
            } else {
                Preferences.promoOfferTrackingId.setInt(-1)
            }

            if (!directUrl) {
                activity.launchInBackground {
                    val offerUrl = Network2.getDirectLink(url!!)
                    activity.launchOnMain {

                        // A null result closes the screen without opening anything.
                        if (offerUrl != null) {
                            openOffer(offerUrl)
                        } else {
                            activity.finish()
                        }
                    }
                }
            } else {
                openOffer(url!!)
            }
        }
    }

    companion object {
        fun createIntent(context: Context?, data: OfferDto): Intent {

            val intent = Intent(context, PromoActivity::class.java)
            // FLAG_ACTIVITY_NO_HISTORY keeps this screen out of the back stack once the user
            // leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // These keys must match the ones read in onCreate; note that paymentText is stored
            // under "payment".
            intent.putExtra("title", data.title)
            intent.putExtra("description", data.description)
            intent.putExtra("disclaimer", data.disclaimer)
            intent.putExtra("payment", data.paymentText)
            intent.putExtra("url", data.url)
            intent.putExtra("iconUrl", data.iconUrl)
            intent.putExtra("directLink", data.directLink)
            intent.putExtra("trackingId", data.trackingId)
            return intent
        }
    }
}
