/*
 * Shows a progress screen while a config and the offers, ads and surveys sections load, then opens
 * MainActivity with the sections whose item count came back above zero. The three section view
 * models start loading as soon as the activity is created, and LoadingViewModel later delivers a
 * config result whose sections list decides which of them to wait for. Each section's count
 * observer reports to onLoaded, and once the number of reports equals expectedCount the screen
 * completes and hands off. A broadcast receiver, registered only while the activity is resumed,
 * lets other components close this screen.
 */
package com.sysalin.ui.activities

import StatusModel.AppPreferences
import StatusModels.AdsViewModel
import StatusModels.LoadingViewModel
import StatusModels.OffersViewModel
import StatusModels.SurveysViewModel
import res.LayoutIds
import app.resources.ResourceHelper
import app.ui.binding2.ProgressStatusBinding
import json.ConfigJsonSerializer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide

import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

import kotlin.concurrent.thread

class LoadingScreenActivity : AppCompatActivity() {

    private lateinit var binding: ProgressStatusBinding
    private lateinit var viewModel: LoadingViewModel
    /**
     * Activity-scoped and created on first access, so the factory runs once per activity scope and
     * passes the server info into the view model.
     */
    private val offersViewModel: OffersViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return OffersViewModel(ResourceHelper.getServerInfo()) as T
            }
        }
    }

    private val adsViewModel: AdsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AdsViewModel(ResourceHelper.getAdsRepository()) as T
            }
        }
    }

    private val surveysViewModel: SurveysViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SurveysViewModel(ResourceHelper.getSurveyRepository()) as T
            }
        }
    }

    /**
     * Gate for the count observers: counts emitted before the config result arrives are dropped.
     */
    private var loadingStarted: Boolean = false
    /**
     * Section codes collected by onLoaded: 0 surveys, 1 offers, 2 ads. They are sent to
     * MainActivity as an int array.
     */
    private val availableFragments = ArrayList<Int>()
    /**
     * Stays -1 until a config result arrives, so the list size, which is never negative, cannot
     * match it early.
     */
    private var expectedCount: Int = -1
    private lateinit var prefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Glide requires disk cache clearing to run off the main thread, so it runs on a
        // background thread here.
        thread {
            Glide.get(applicationContext).clearDiskCache()
        }
        // Reading the lazy view models here creates them, so their loads start before the layout
        // is inflated.
        loadAll()
        binding = DataBindingUtil.setContentView<ProgressStatusBinding>(this, LayoutIds.monlixLoadingScreen)
        binding.lifecycleOwner = this
        prefs = AppPreferences.getPreferences(this, "MONLIX_SHARED_PREFERENCES")
        // Blanks the stored config so an earlier one is not kept until the new result is
        // serialized.
        AppPreferences.putString(prefs, "MONLIX_APP_GLOBAL_CONFIG", "")
        val repository = AppPreferences.getRepository(prefs)
        // VPN state is checked once, at creation, and passed into LoadingViewModel.
        val vpnActive = isVpnActive()
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LoadingViewModel(repository, application, vpnActive) as T
            }
        }).get(LoadingViewModel::class.java)
        binding.viewModel = viewModel
        observeData()
    }



    /**
     * Counts of zero or less never call onLoaded, so a section that loads empty is left out of the
     * list.
     */
    private fun onOffersCount(activity: LoadingScreenActivity, count: Int) {
        if (activity.loadingStarted) { // ignore counts that arrive before loading has started
            if (count > 0) {
                onLoaded(1)
            }
        }
    }

    private fun onAdsCount(activity: LoadingScreenActivity, count: Int) {
        if (activity.loadingStarted) { // ignore counts that arrive before loading has started
            if (count > 0) {
                onLoaded(2)
            }
        }
    }

    private fun onSurveysCount(activity: LoadingScreenActivity, count: Int) {
        if (activity.loadingStarted) { // ignore counts that arrive before loading has started
            if (count > 0) {
                onLoaded(0)
            }
        }
    }

    private fun observeData() {
        // observe offers data
        offersViewModel.countLiveData().observe(this) { count -> onOffersCount(this, count) }

        // observe ads data
        adsViewModel.countLiveData().observe(this) { count -> onAdsCount(this, count) }

        // observe survey data
        surveysViewModel.countLiveData().observe(this) { count -> onSurveysCount(this, count) }

        // The config result decides which sections are loaded before opening the main screen
        viewModel.configLiveData().observe(this) { result ->
            if (result.surveys() != null && result.config() != null) {
                val json = ConfigJsonSerializer().serialize(result.config()!!)
                AppPreferences.putString(prefs, "MONLIX_APP_GLOBAL_CONFIG", json)
                val sections = result.config()!!.sections()!!
                // An empty sections list opens MainActivity at once with no section codes.
                if (sections.isEmpty()) {
                    openMain()
                    return@observe
                }

                // Set before loadItems so the counts those loads produce pass the gate.
                loadingStarted = true
                expectedCount = 0
                // A section is awaited only if it has items and is named in sections. For example,
                // surveys present, sections ["surveys","ads"] and no ad items gives expectedCount
                // 1.
                if (result.surveys()!!.isNotEmpty() && result.config()!!.sections()?.contains("surveys") == true) {
                    expectedCount += 1
                    surveysViewModel.loadItems(result.surveys()!!)
                }

                if (result.ads()!!.items().isNotEmpty() && result.config()!!.sections()?.contains("ads") == true) {
                    expectedCount += 1
                    adsViewModel.loadItems(result.ads()!!.items())
                }

                if (result.offers()!!.isNotEmpty() && result.config()!!.sections()?.contains("offers") == true) {
                    expectedCount += 1
                    offersViewModel.loadItems(result.offers()!!)
                }

                // If no section qualified, no count will arrive to trigger onLoaded, so
                // MainActivity opens directly.
                if (expectedCount == 0) {
                    openMain()
                }

            }
        }
    }

    private fun loadAll() {
        offersViewModel.load()
        adsViewModel.load()
        surveysViewModel.load()
    }

    /**
     * Example: with expectedCount 2, an offers report makes the list [1], and a surveys report
     * then makes it [1,0]. The size now equals 2, so loading completes.
     */
    private fun onLoaded(fragmentType: Int) {
        availableFragments.add(fragmentType)
        if (availableFragments.size == expectedCount) {
            //Loaded
            viewModel.complete()
            openMain()
        }
    }

    private fun openMain() {
        // Stops a second launch of MainActivity once this screen is already finishing, for example
        // after the end broadcast.
        if (this.isFinishing) {
            return
        }
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("AVAILABLE_FRAGMENTS", availableFragments.toIntArray())
        }

        // start your next activity
        this.startActivity(intent)

// override transitions to skip the standard window animations
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish()

    }

    /**
     * Treats any interface name beginning with tun, ppp or pptp as an active VPN. A
     * SocketException while listing interfaces yields false.
     */
    private fun isVpnActive(): Boolean {
        try {
            var name = ""
            for (intf in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.isUp) {
                    name = intf.name;
                }
                Log.d("DEBUG", "IFACE NAME: $name" )
                if (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp")) {
                    return true; // The VPN is up
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unregistered here to pair with the registration in onResume, so the receiver is only live
     * while resumed.
     */
    override fun onPause() {
        unregisterReceiver(endReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(endReceiver, IntentFilter("MONLIX_END_ACTIVITY_EVENT"))
    }


    /**
     * Finishes this screen when the end-activity action is broadcast.
     */
    private val endReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            if (action == "MONLIX_END_ACTIVITY_EVENT")
                finish()
        }
    }


}
