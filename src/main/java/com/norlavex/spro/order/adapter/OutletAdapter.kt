/*
 * Binds a list of outlets to rows showing name, owner, address, tag badge, category, code, amenity
 * icons, distance and a visit status colour. The list arrives through setOutlets or
 * sortByLocation; sortByLocation can first compute each outlet's distance from a location and then
 * orders rows nearest first. Both methods redraw the whole list. Taps and long presses go to the
 * constructor callback with a flag. The call icon goes to CallManager, and the map icon opens
 * MapActivity with the outlet serialized as JSON.
 */
package com.norlavex.spro.order.adapter

import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.CallManager
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.RowOutletModule1Binding
import com.norlavex.spro.order.view.MapActivity
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.report.model.MapData
import com.velsator.core.utils.gone
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show

import java.util.Collections

class OutletAdapter(
    private val context: Context,
    private val listener: (Outlet, Boolean) -> Unit
) :
    RecyclerView.Adapter<OutletAdapter.Holder>() {

    /**
     * Status colours are resolved once here, so onBindViewHolder does no resource lookup for them
     * per row.
     */
    private val colorProductive = context.resources.getColor(R.color.productive)
    private val colorNonProductive = context.resources.getColor(R.color.nonProductive)
    private val colorNonVisited = context.resources.getColor(R.color.nonVisited)
    /**
     * Replaced as a whole by both setters rather than copied, so the adapter shows the caller's
     * list instance.
     */
    private var outlets: List<Outlet> = ArrayList()

    /**
     * A null list leaves the current rows untouched. With a null location, distances are not
     * recalculated, and the sort uses whatever distance each outlet already holds.
     */
    fun sortByLocation(outlets: List<Outlet>?, location: Location?) {
        if (outlets == null)
            return
        this.outlets = outlets
        location?.apply {
            outlets.forEach {
                it.calculateDistance(this.latitude, this.longitude)
            }
        }
        // Ascending by distance: outlets at 120, 45 and 300 end up ordered 45, 120, 300.
        Collections.sort(this.outlets) { t1, t2 -> t1.distance.compareTo(t2.distance) }
        notifyDataSetChanged()
    }

    /**
     * Takes the list in its given order, with no distance calculation or sorting.
     */
    fun setOutlets(outlets: List<Outlet>) {
        this.outlets = outlets
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            RowOutletModule1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val outlet = outlets[position]
        with(holder.binding) {
            tvName.text = outlet.name
            tvOwner.text = "Owner: " + outlet.owner
            tvAddress.text = outlet.outletAddress

            // An empty tag hides the badge card. Only "top" and "mid", matched case-insensitively,
            // set a badge icon and colours; any other tag shows its text alone.
            if (outlet.outletTag.isEmpty()) holderOutletType.gone()
            else {
                holderOutletType.show()
                textOutletType.text = outlet.outletTag

                when (outlet.outletTag.lowercase()) {
                    "top" -> {
                        ivOutletTypeBadge.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_top_badge)
                        )
                        holderOutletType.strokeColor =
                            ContextCompat.getColor(textOutletType.context, R.color.colorCbs)
                        textOutletType.setTextColor(ContextCompat.getColor(context, R.color.green))
                        holderOutletType.setCardBackgroundColor(
                            ContextCompat.getColor(
                                textOutletType.context,
                                R.color.material_card_green
                            )
                        )
                    }

                    "mid" -> {
                        ivOutletTypeBadge.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_mid_badge)
                        )
                        holderOutletType.strokeColor =
                            ContextCompat.getColor(textOutletType.context, R.color.colorMos)
                        textOutletType.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                        holderOutletType.setCardBackgroundColor(
                            ContextCompat.getColor(
                                textOutletType.context,
                                R.color.material_card_yellow_light
                            )
                        )
                    }

                    else -> {
                        ivOutletTypeBadge.setImageDrawable(holder.defaultBadge)
                        holderOutletType.strokeColor = holder.defaultStroke
                        textOutletType.setTextColor(holder.defaultTextColors)
                        holderOutletType.setCardBackgroundColor(holder.defaultCardBackground)
                    }
                }
            }

            if (outlet.outletCategoryName.isEmpty()) holderOutletCategory.gone()
            else {
                holderOutletCategory.show()
                tvOutletCategory.text = outlet.outletCategoryName
            }

            tvCode.text = outlet.code

            // Only the value 1 shows the coffee or cooler icon; any other value hides it.
            ivCoffee.visibility = if (outlet.coffee == 1) View.VISIBLE else View.GONE
            ivVcCooler.visibility = if (outlet.vc == 1) View.VISIBLE else View.GONE

            val toShow = Utils.getDigitFigure(outlet.distance, 0) + " M"
            // A formatted result of "0 M" hides the distance with INVISIBLE, which keeps the row's
            // layout space, unlike GONE.
            if (toShow != "0 M") {
                tvDistance.text = toShow
                tvDistance.visibility = View.VISIBLE
            }
            else tvDistance.visibility = View.INVISIBLE

            // Matched exactly and case-sensitively; any status other than these two gets the
            // non-visited colour.
            when (outlet.status) {
                "Productive" -> {
                    ivStatus.setBackgroundColor(colorProductive)
                }

                "Non_Productive" -> {
                    ivStatus.setBackgroundColor(colorNonProductive)
                }

                else -> {
                    ivStatus.setBackgroundColor(colorNonVisited)
                }
            }

            ivCall.setOnClickListener { CallManager.show(context, outlet.mobile) }

            // Builds a one-element MapData list and passes it to MapActivity as a JSON string
            // under the "data" extra.
            ivMap.setOnClickListener {
                val intent = Intent(context, MapActivity::class.java)
                val data = ArrayList<MapData>()
                val mapData = MapData();
                Log.e("binding.ivMap", "lat: " + outlets[position].lat);
                mapData.lat = outlets[position].lat;
                mapData.lon = outlets[position].lon;
                mapData.siteName = outlets[position].name;
                mapData.mobile = outlets[position].mobile;
                mapData.siteId = outlets[position].id;
                data.add(mapData)
                intent.putExtra("data", Gson().toJson(data))
                context.startActivity(intent)
            }

            // The Boolean tells the callback how the row was pressed: false for a tap, true for a
            // long press.
            root.setOnClickListener { listener.invoke(outlet, false) }

            root.setOnLongClickListener {
                listener.invoke(outlet, true)
                // Returning true consumes the long press, so the tap handler is not also fired for
                // the same touch.
                true
            }

            // The info icon is hidden on every bind; its handler forwards the outlet to
            // onInfoClick when that property is set.
            ivInfo.gone()
            ivInfo.setBounceClickListener {
                onInfoClick?.invoke(outlets[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return outlets.size
    }

    interface OnItemClickListener {
        fun onClick(outlet: Outlet, isLongClick: Boolean)
    }

    class Holder(var binding: RowOutletModule1Binding) : RecyclerView.ViewHolder(binding.root) {
        val defaultBadge = binding.ivOutletTypeBadge.drawable
        val defaultStroke = binding.holderOutletType.strokeColor
        val defaultTextColors = binding.textOutletType.textColors
        val defaultCardBackground = binding.holderOutletType.cardBackgroundColor
    }

    /**
     * Optional, settable after construction; when null, an info click does nothing.
     */
    var onInfoClick: ((Outlet) -> Unit)? = null
}
