/*
 * Loads the asset items for one outlet from the API and shows them in a list, opening an
 * attachment dialog when an item is tapped. Once the view exists, init wires the RecyclerView to
 * the adapter and starts the fetch. The fetch hands the response body to the adapter, and the
 * adapter is built on the fragment's own items list.
 */
package com.norlavex.spro.assetModule.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.assetModule.adapter.AssetItemAdapter
import com.norlavex.spro.assetModule.dialog.AssetAttachmentDialog
import com.norlavex.spro.assetModule.model.AssetItem
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentAssetEntryBinding
import com.wada811.viewbindingktx.viewBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class AssetEntryFragment : Fragment(R.layout.fragment_asset_entry) {

    private val binding: FragmentAssetEntryBinding by viewBinding(FragmentAssetEntryBinding::bind)
    private val items by lazy { arrayListOf<AssetItem>() }
    private val adapter by lazy { AssetItemAdapter(items) }
    /**
     * Reads the "siteId" argument and is null when it is absent; the fetch dereferences it with
     * !!, so the fragment must be created with this argument.
     */
    private val outletId by lazy { arguments?.getInt("siteId") }
    private var item: AssetItem? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // The title is set only while the fragment is attached to an activity.
        activity?.let { requireActivity().setTitle("Asset Entry") }
        binding.itemRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.itemRecyclerView.adapter = adapter
        fetchAssetItems()
        // Each tap builds a new dialog for the tapped item and registers its submit listener after
        // showing it.
        adapter.onItemClick = {
            val dialog = AssetAttachmentDialog(it)
            dialog.show(requireActivity().supportFragmentManager, null)
            dialog.dialogSubmitListener = {
                it.assetImages
            }
        }

    }

    private fun fetchAssetItems() {
        // When offline, the method returns before any progress dialog appears, so nothing needs
        // hiding.
        if (!User.getInstance().isConnectedToInternet) {
            Utils.showToast(requireContext(), "Please connect to internet first")
            return
        }

        // Both callbacks below hide this dialog, so it never stays up after the call ends.
        DialogManager.showProgressDialog(requireContext())

        ApiInterface.create()
            .fetchAssetItemList(User.getInstance().countryId, outletId!!, 4)
            .enqueue(object : Callback<List<AssetItem>> {
                override fun onResponse(
                    call: Call<List<AssetItem>>,
                    response: Response<List<AssetItem>>
                ) {
                    DialogManager.hideProgressDialog()
                    val data = response.body()
                    Timber.e("Asset:: $data")
                    // A null body, such as from an error status, leaves the list as it was.
                    data?.let {
                        adapter.setData(it)
                    }
                }

                // A network failure is only logged, and the list keeps its current contents.
                override fun onFailure(call: Call<List<AssetItem>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed : " + t.message)

                }

            })

    }
}
