/*
 * Shows ads in a RecyclerView. Each row gets the ad's name, description, payout, currency and
 * logo, and visited ads are dimmed. Tapping a row opens the ad's link and flags a pending loading
 * screen on MainActivity. The theme looked up by the config's theme name supplies the row layout
 * and the logo placeholder. Ads arrive only through addAds, and each holder keeps the ad bound to
 * it last so its click handler can read the link.
 */
package app.campaigns.list

import addata.Ad

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.resources.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.sysalin.ui.activities.MainActivity

import model.AppConfig

import StatusModel.AppRegistry
import StatusModel.DimensionConverter

class AdOffersAdapter(appConfig: AppConfig?) : RecyclerView.Adapter<AdOffersAdapter.AdViewHolder>() {
    /**
     * Only ever appended to, because addAds never clears it, so passing the same ads twice lists
     * them twice.
     */
    private var ads = ArrayList<Ad>()
    /**
     * Throws on a null config or on a theme name that AppRegistry.themes lacks.
     */
    private val config = AppRegistry.themes[appConfig!!.themeName]!!
    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        DimensionConverter.setText(ads[position].name, holder.titleView)
        DimensionConverter.setText(ads[position].description, holder.descriptionView)

        // A promotion payout shows the regular payout as the old value. For example, payout 50
        // with promotionPayout 80 shows "+80" with "+50" as the old points. Without a promotion,
        // the old points view is hidden and the points view shows "+50".
        if (ads[position].promotionPayout == null) {
            holder.oldPointsView.visibility = View.GONE
        } else {
            holder.oldPointsView.visibility = View.VISIBLE
        }
        if (ads[position].promotionPayout != null) {
            holder.pointsView.text = "+" + ads[position].promotionPayout.toString()
            holder.oldPointsView.text = "+" + ads[position].payout.toString()
        } else {
            holder.pointsView.text = "+" + ads[position].payout.toString()
        }

        holder.currencyView.text = ads[position].currency
        holder.ad = ads[position]
        // Loads the logo at 100x100, centre-cropped, with a 300 ms cross-fade. The theme's
        // placeholder shows while it loads.
        Glide.with(holder.itemView.context)
            .load(ads[position].logo)
            .apply(RequestOptions().override(100, 100))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .transition(withCrossFade(300))
            .placeholder(ContextCompat.getDrawable(holder.itemView.context, config.placeholderImage))
            .into(holder.imageView)

        // Alpha is set on every bind because holders are recycled, so a row reused for an
        // unvisited ad must go back to full opacity.
        holder.itemView.alpha = if (ads[position].visited) 0.3f else 1f

    }

    override fun getItemCount(): Int {
        return ads.size
    }

    /**
     * viewType is not used here, so both view types inflate the same themed item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        return AdViewHolder(
            parent.inflate(config.itemStyle.layoutRes, false)
        )
    }

    fun addAds(it: List<Ad>) {
        ads.addAll(it)
        // Every row is rebound, not just the appended range.
        notifyDataSetChanged()
    }

    // The first item gets its own view type
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    /**
     * Caches the row's child views and listens for clicks on the whole row.
     */
    class AdViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        val titleView: TextView = v.findViewById(R.id.adTitle)
        val descriptionView: TextView = v.findViewById(R.id.adDescription)
        val pointsView: TextView = v.findViewById(R.id.adPoints)
        val oldPointsView: TextView = v.findViewById(R.id.adOldPoints)
        val currencyView: TextView = v.findViewById(R.id.adCurrency)
        val imageView: ImageView = v.findViewById(R.id.adImage)

        init {
            v.setOnClickListener(this)
        }

        /**
         * Builds an ACTION_VIEW intent from the bound ad's link, starts it from the clicked view's
         * context, then casts that context to MainActivity.
         */
        override fun onClick(it: View?) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(ad.link)
            if (it != null) {
                ContextCompat.startActivity(it.context, intent, null)
            }

            (it?.context as MainActivity).setPendingLoadingScreen(true)
        }

        /**
         * Set in onBindViewHolder before the row can be clicked; onClick reads it.
         */
        lateinit var ad: Ad

    }

}
