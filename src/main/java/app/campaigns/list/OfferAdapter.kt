/*
 * Shows a list of offers in a RecyclerView: each row is inflated from the theme's offer layout and
 * filled from the matching OfferItem with its title, payout text, currency and an image loaded by
 * Glide. Tapping a row opens OfferDetailsActivity. The bound item is stored on the view holder, so
 * the click handler serializes whichever item that recycled row shows at the moment of the tap.
 */
package app.campaigns.list

import StatusModel.AppRegistry
import StatusModel.DimensionConverter
import StatusModel.LayoutProvider
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sysalin.ui.activities.OfferDetailsActivity
import offers.OfferItem

class OfferAdapter(private val dataSource:ArrayList<OfferItem>,
                   private val activity:AppCompatActivity, private val theme:LayoutProvider):RecyclerView.Adapter<OfferAdapter.OfferViewHolder>(){

    /**
     * Looks up the row's views once, when the holder is created; bonusView is typed nullable so a
     * layout without an old-points view still binds.
     */
    class OfferViewHolder(v: View):RecyclerView.ViewHolder(v){
        /**
         * Assigned on every bind before the click listener is set, so a tap always finds it;
         * reading it before the first bind throws.
         */
        lateinit var campaign:OfferItem
        val offerImage: ImageView
        val titleView: TextView
        val pointsView: TextView
        val bonusView: TextView?
        val currencyView: TextView

        init {
            offerImage=v.findViewById(R.id.offerImage)
            titleView=v.findViewById(R.id.offerTitle)
            pointsView=v.findViewById(R.id.offerPoints)
            bonusView=v.findViewById(R.id.offerOldPoints)
            currencyView=v.findViewById(R.id.offerCurrency)
        }

    }
    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {

        dataSource[position].title()?.let {
            DimensionConverter.setText(it,holder.titleView)
        }

        // With a boosted payout, bonusView shows the regular payout and pointsView the boosted
        // one: payout 100 and boosted 150 give "+100" and "+150". Without a boosted payout,
        // bonusView is hidden and pointsView shows "+100".
        holder.bonusView?.visibility= if(dataSource[position].boostedPayout()!=null) View.VISIBLE else View.GONE
        if(dataSource[position].boostedPayout()!=null) {
            holder.bonusView?.text = "+"+dataSource[position].payout()
            holder.pointsView.text = "+"+dataSource[position].boostedPayout()
        }
        else{
            holder.pointsView.text= "+"+dataSource[position].payout()
        }
        holder.currencyView.text=dataSource[position].currency()

        holder.campaign=dataSource[position]
        // Loads the offer image with full disk caching and a 300 ms cross-fade, showing the
        // theme's placeholder until the image arrives.
        Glide.with(holder.itemView.context)
            .load(dataSource[position].imageUrl())
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .placeholder(ContextCompat.getDrawable(holder.itemView.context,theme.placeholderImage))
            .into(holder.offerImage)

        holder.itemView.setOnClickListener {
            openOfferDetails(holder,holder.campaign)

        }
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferAdapter.OfferViewHolder {
        val v= parent.inflate(theme.offerStyle.itemLayout)
        return OfferViewHolder(v)
    }

    /**
     * Passes the offer as a serialized extra under "singleCampaign" and starts the details screen
     * from the host activity, with a custom enter animation and a fade-out.
     */
    private fun openOfferDetails(holder: OfferViewHolder, campaign: OfferItem) {
        val intent = Intent(holder.itemView.context, OfferDetailsActivity::class.java)
        intent.putExtra("singleCampaign", AppRegistry.serialize(campaign))
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.enter, android.R.anim.fade_out)
    }
}
