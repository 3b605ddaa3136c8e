/*
 * Shows one outlet's details, loads the asset list for the user's country and the assets already
 * assigned to this outlet, and lets the user pick assets in a searchable multi-select dialog and
 * submit them for the outlet. The outlet arrives as JSON in the fragment arguments and must be
 * parsed first, because both the assigned-asset request and the header text read it. Each request
 * goes through AssetVaultVM. Its result is watched on a LiveData that the fragment assigns right
 * after starting the call. Picks from the dialog are kept as integer ids in selectedAssetIds,
 * which the submit button sends.
 */
package com.norlavex.spro.assetVault.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.devstune.searchablemultiselectspinner.SearchableItem
import com.devstune.searchablemultiselectspinner.SearchableMultiSelectSpinner
import com.devstune.searchablemultiselectspinner.SelectionCompleteListener
import com.google.gson.Gson
import com.norlavex.spro.assetVault.viewModel.AssetVaultVM
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentAssetListBinding
import com.norlavex.spro.orderUAE.model.Outlet
import org.json.JSONObject
import timber.log.Timber

class AssetListFragment: Fragment() {
    lateinit var binding: FragmentAssetListBinding
    private lateinit var outlet: Outlet
    var siteId = 0
    private val user = User.getInstance()
    private val assetVaultVM by lazy { ViewModelProvider(this).get(AssetVaultVM::class.java) }
    /**
     * Dialog entries. Each item's code holds the asset id as text, which the selection callback
     * parses back to an Int.
     */
    private var assetItems: MutableList<SearchableItem> = mutableListOf()
    val assetList: MutableList<String> = arrayListOf()
    private val selectedAssetList: MutableList<String> = arrayListOf()
    private val assetIDs: MutableList<Int> = arrayListOf()
    /**
     * Each completed dialog selection replaces this list as a whole. It starts empty, so
     * submitting before any pick sends an empty list.
     */
    var selectedAssetIds: MutableList<Int> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentAssetListBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Order matters: getBundleData must set outlet before observeSelectedAssetList and setupUI
     * read it, or the lateinit access throws.
     */
    private fun init() {
        getBundleData()
        observeSelectedAssetList()
        observeAssetList()
        setupMultiselectSpinner()
        clickEvent()
        setupUI()
    }

    private fun setupUI() {
        binding.apply {
            tvOutletName.text = outlet.name
            tvOutletCode.text = outlet.code
            tvOwnerName.text = outlet.owner
            tvAddress.text = "${outlet.address}/ ${outlet.addressBn}"
        }
    }

    private fun getBundleData() {
        arguments?.let { it ->
            val data = "${it.getString("data")}"
            val jsonObject = JSONObject(data)
            outlet = Gson().fromJson(jsonObject.toString(), Outlet::class.java)
        }
    }

    private fun clickEvent() {
        binding.btnSubmit.setOnClickListener {
            Timber.e("selectedAsset:: #assets id: $selectedAssetIds")
            submitAssets()
        }
    }

    private fun setupMultiselectSpinner(){
        binding.multiAssets.setOnClickListener{
            SearchableMultiSelectSpinner.show(requireActivity(), "Select Asset", "Done", assetItems,
                    object : SelectionCompleteListener {
                        override fun onCompleteSelection(selectedItems: ArrayList<SearchableItem>) {
                            Log.e("datadatadata",selectedItems.toString())
                            val selectedNames = selectedItems.map { it.text }.joinToString(", ")
                            // Codes were built from asset ids, so an item made from asset id 7 has
                            // code "7" and yields 7 here.
                            selectedAssetIds = selectedItems.map { it.code.toInt() } as MutableList<Int>
                            binding.multiAssets.setText(selectedNames)
                            selectedItems.clear()
                        }
                    })

        }
    }

    private fun observeAssetList() {
        assetVaultVM.fetchAssetList(requireActivity(), user.countryId)
        // The observer below attaches to this new instance, so only values posted to it after this
        // point reach the fragment.
        assetVaultVM.assetListResponse = MutableLiveData()
        assetVaultVM.assetListResponse.observe(requireActivity()) { response ->
            for (asset in response.assets){
                assetList.add(asset.assetName)
                assetIDs.add(asset.assetId)
                assetItems.add(SearchableItem(asset.assetName, "${asset.assetId}"))
            }
        }
    }

    private fun observeSelectedAssetList() {
        assetVaultVM.fetchSelectedAssetList(
            requireActivity(),
            user.countryId,
            user.empId,
            outlet.code
        )
        // This is replaced before observing, like the asset list, so the observer watches only
        // this fresh LiveData.
        assetVaultVM.selectedAssetListResponse = MutableLiveData()
        assetVaultVM.selectedAssetListResponse.observe(requireActivity()) { response ->
            for (asset in response.assetList){
                selectedAssetList.add(asset.astmName)
            }
            // Shows the names joined with the default ", " separator.
            binding.tvAssets.text = selectedAssetList.joinToString()
        }
    }

    private fun submitAssets() {
       assetVaultVM.submitOutletAssets(
           requireActivity(),
           user.countryId,
           user.empId,
           outlet.id,
           selectedAssetIds.toJson()
       )
       assetVaultVM.submitAssetResponse = MutableLiveData()
        val submitResponse = assetVaultVM.submitAssetResponse
        submitResponse.observe(viewLifecycleOwner) { response ->
            response?.message?.let { toast(it) }
            submitResponse.removeObservers(viewLifecycleOwner)
        }
    }

}
