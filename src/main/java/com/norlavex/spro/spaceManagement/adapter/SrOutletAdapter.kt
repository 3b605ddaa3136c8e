/*
 * Shows outlets in a RecyclerView, one row per SpOutletBd.OutletData, with status text and colour,
 * distance, a call button and a row tap that reports the outlet code. Callers set
 * onItemClickListener and push data with submitItems. The AsyncListDiffer works out which rows
 * changed and updates the adapter. onCreateViewHolder and onBindViewHolder then inflate rows and
 * fill them from the differ's current list.
 */
package com.norlavex.spro.spaceManagement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.CallManager
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.RowOutletSpaceBinding
import com.norlavex.spro.spaceManagement.model.SpOutletBd

class SrOutletAdapter : RecyclerView.Adapter<SrOutletAdapter.ViewHolder>() {

    /**
     * Holds one inflated row. bind runs again whenever the row is reused for another item, so it
     * overwrites the text fields on every call.
     */
    class ViewHolder(private val binding: RowOutletSpaceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            model: SpOutletBd.OutletData,
            onItemClickListener: ((String) -> Unit)?,
        ) {
            binding.apply {
                // The call button passes the model's mobileNo to CallManager.show with
                // MyApp.context rather than the row's own context.
                ivCall.setOnClickListener {
                    CallManager.show(MyApp.context, model.mobileNo)
                }

                tvStatus.text = model.lifeCycleName
                tvName.text = model.outletName
                tvOwner.text = model.ownerName
                tvAddress.text = model.outletAddress
                tvCode.text = model.outletCode
                // Utils.getDigitFigure formats the distance with 0 as its second argument, and "
                // M" is appended to the result.
                tvDistance.text = Utils.getDigitFigure(model.distance, 0) + " M"

                // The colour is picked by comparing the lowercased lifeCycleName with fixed names,
                // so "Verified" and "VERIFIED" both match. A name matching no branch clears the
                // background of ivStatus.
                when {
                    model.lifeCycleName.lowercase() == "removed" -> {
                        binding.ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.ivStatus.context,
                                R.color.actionBarBg
                            )
                        )
                    }
                    model.lifeCycleName.lowercase() == "requested" -> {
                        binding.ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.ivStatus.context,
                                R.color.trip_yellow
                            )
                        )
                    }
                    model.lifeCycleName.lowercase() == "verified" -> {
                        binding.ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.ivStatus.context,
                                R.color.brightGreen
                            )
                        )
                    }
                    model.lifeCycleName.lowercase() == "approved" -> {
                        binding.ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.ivStatus.context,
                                R.color.green
                            )
                        )
                    }
                    model.lifeCycleName.lowercase() == "loaded" -> {
                        binding.ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.ivStatus.context,
                                R.color.audio_waveform
                            )
                        )
                    }
                    model.lifeCycleName.lowercase() == "reject" -> {
                        binding.ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.ivStatus.context,
                                R.color.red
                            )
                        )
                    }
                    model.lifeCycleName.lowercase() == "not apply" -> {
                        binding.ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.ivStatus.context,
                                R.color.TextIntro
                            )
                        )
                    }
                    else -> {
                        binding.ivStatus.background = null
                    }
                }

                // A tap sends the outlet code, not the position. The listener is the value passed
                // into bind, so replacing the adapter's field only affects rows bound afterwards.
                root.setOnClickListener {
                    onItemClickListener?.invoke(model.outletCode)
                }
            }


        }


    }

    interface OnItemClickListener {
        fun onClick(v: View, position: Int)
    }

    /**
     * Null means row taps do nothing; it is read in onBindViewHolder.
     */
    var onItemClickListener: ((String) -> Unit)? = null

    /**
     * Diffs each submitted list using DIFFER_SP_OUTLET off the main thread and posts the resulting
     * row changes to this adapter.
     */
    private val differ =
        AsyncListDiffer(this, SpOutletBd.OutletData.DIFFER_SP_OUTLET)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowOutletSpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = differ.currentList[position]
        holder.bind(model, onItemClickListener)
    }

    /**
     * AsyncListDiffer ignores a resubmitted identical list instance, so callers must pass a new
     * list to trigger an update.
     */
    fun submitItems(updatedItems: List<SpOutletBd.OutletData>) {
        differ.submitList(updatedItems)
    }

    override fun getItemCount(): Int = differ.currentList.size
}
