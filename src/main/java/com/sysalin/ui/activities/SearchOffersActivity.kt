package com.sysalin.ui.activities

import StatusModel.AppPreferences
import StatusModel.AppRegistry
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.campaigns.list.OfferAdapter
import app.resources.ResourceHelper
import app.ui.binding2.RecyclerSearchBindingBase
import json.ConfigJsonSerializer
import model.AppConfig
import res.R

/** Lists the loaded offers whose title holds the typed text; cancel closes the screen. */
class SearchOffersActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: RecyclerSearchBindingBase = DataBindingUtil.setContentView(this, R.layout.monlix_search_offers)
        val prefs = AppPreferences.getPreferences(this, "MONLIX_SHARED_PREFERENCES")
        val config = ConfigJsonSerializer()
            .deserialize(prefs.getString("MONLIX_APP_GLOBAL_CONFIG", ""), AppConfig::class.java)
        val theme = AppRegistry.themes[config!!.themeName]!!
        binding.cancelText.setOnClickListener { finish() }
        // Runs on each edit and rebuilds the adapter over the offers already loaded.
        binding.searchInput.doAfterTextChanged { text ->
            val query = text.toString().trim()
            val found = ResourceHelper.getServerInfo().items
                .filter { query.isNotEmpty() && it.title()?.contains(query, ignoreCase = true) == true }
            binding.recyclerView.adapter = OfferAdapter(ArrayList(found), this, theme)
            // The empty text shows only for a typed query with no match.
            binding.emptyText.visibility = if (query.isNotEmpty() && found.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
