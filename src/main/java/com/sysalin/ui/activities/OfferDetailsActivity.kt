package com.sysalin.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding2.OfferDetailV1Binding
import app.ui.binding2.OfferItemBinding
import com.bumptech.glide.Glide
import json.ConfigJsonSerializer
import offers.OfferItem
import res.R

/**
 * An offer's details, from the "singleCampaign" extra: its title, payout, description and steps.
 * The button opens the offer's link; the back image closes the screen.
 */
class OfferDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: OfferDetailV1Binding = DataBindingUtil.setContentView(this, R.layout.monlix_offer_pop_window)
        val offer = ConfigJsonSerializer()
            .deserialize(intent.getStringExtra("singleCampaign"), OfferItem::class.java)
        // With no offer to show, the screen closes at once.
        if (offer == null) {
            finish()
            return
        }
        binding.titleText.text = offer.title()
        binding.backImage.setOnClickListener { finish() }
        val card = DataBindingUtil.getBinding<OfferItemBinding>(findViewById(R.id.offer_card))!!
        card.titleText.text = offer.description()
        card.priceText.text = getString(
            R.string.offerwall_offer_payout, offer.boostedPayout() ?: offer.payout(), offer.currency() ?: ""
        )
        Glide.with(this).load(offer.imageUrl()).placeholder(R.drawable.offerwall_placeholder).into(card.thumbnail)
        // Null steps add no rows.
        offer.steps()?.forEach { step ->
            card.detailsLayout.addView(TextView(this).apply {
                text = getString(R.string.offerwall_offer_step, step.name, step.payout)
            })
        }
        // Hidden without a link, so the click below never parses a null link.
        binding.actionButton.visibility = if (offer.link() == null) View.GONE else View.VISIBLE
        binding.actionButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(offer.link())))
        }
    }
}
