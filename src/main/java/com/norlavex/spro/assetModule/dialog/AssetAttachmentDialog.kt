/*
 * Lets the user capture camera photos for one AssetItem, show them in a horizontal list, delete
 * them, and write them back to the item on submit. mergedList is the single working list: the
 * adapter holds the same instance, camera results append to it, deletes remove from it, and submit
 * assigns it to item.assetImages.
 */
package com.norlavex.spro.assetModule.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlavex.spro.R
import com.norlavex.spro.assetModule.adapter.AssetImageRvAdapter
import com.norlavex.spro.assetModule.model.AssetItem
import com.norlavex.spro.databinding.DialogAssetAttachmentBinding
import com.velsator.core.utils.Image
import java.io.File

/**
 * The item is edited in place; its assetImages is replaced on submit.
 */
class AssetAttachmentDialog(
    private val item: AssetItem
) : DialogFragment() {
    constructor() : this(AssetItem(0, mutableListOf(), "", 0))

    private var _binding: DialogAssetAttachmentBinding? = null
    /**
     * Non-null view of _binding, valid only after onCreateView assigns it; earlier access throws.
     */
    private val binding get() = _binding!!
    private lateinit var noteImageRvAdapter: AssetImageRvAdapter

    var dialogSubmitListener: ((assetItem: AssetItem) -> Unit)? = null
    /**
     * Backs the adapter directly, so each change needs a notify call to redraw; mutableListOf
     * yields an ArrayList on the JVM, so the ArrayList cast when building the adapter succeeds.
     */
    private val mergedList: MutableList<Image> by lazy { mutableListOf() }

    var onSelectionCount: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Dialog100Percent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)

        _binding = DialogAssetAttachmentBinding.inflate(inflater, container, false)

        init()
        setupRecyclerView()
        initListener()
        return binding.root
    }

    private fun init() {
        // The sample image shows only when the item has no saved images.
        if (item.assetImages.size > 0) {
            binding.ivSample.visibility = View.GONE
        } else {
            binding.ivSample.visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerView() {
        // mergedList starts with a copy of the item's saved images; camera captures add to it.
        Log.e("ERROR990", "assetImages: ${item.assetImages.size}")
        if(item.assetImages.size>0) {
            mergedList.addAll(item.assetImages)

        }
        noteImageRvAdapter = AssetImageRvAdapter(requireContext(), mergedList as ArrayList<Image>)
        binding.rvImgView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvImgView.adapter = noteImageRvAdapter
        // Removes the tapped position from the shared list and redraws all rows; the sample toggle
        // below reads the working list.
        noteImageRvAdapter.onDelete = { currentPosition ->
            mergedList.removeAt(currentPosition)
            noteImageRvAdapter.notifyDataSetChanged()
            if (mergedList.size > 0) {
                binding.ivSample.visibility = View.GONE
            } else {
                binding.ivSample.visibility = View.VISIBLE
            }
        }
    }

    private fun initListener() {
        binding.btnAddAttachemnt.setOnClickListener {
            // Camera-only capture; the intent goes through the launcher, whose callback adds the
            // photo.
            ImagePicker.with(this).cameraOnly().createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
        }

        binding.btnCancelDialog.setOnClickListener {
            dismiss()
        }

        binding.btnSubmitDialog.setOnClickListener {
            Log.e("ERROR990", "btnSubmitDialog: ${mergedList.size}")
            // Assigns the same list instance, so later changes to mergedList also show in the
            // item.
            item.assetImages = mergedList
            Log.e("ERROR990", "btnSubmitDialog2: ${item.assetImages.size}")
            onSelectionCount?.invoke(item.assetImages.size)

            dismiss()

        }
        binding.ivSample.setOnClickListener {
            ImagePicker.with(this)
                .cameraOnly()    //User can only capture image using Camera
                .createIntent { intent ->
                    startForProfileImageResult.launch(intent)
                }
        }
    }
    /**
     * Registered as a property initializer so registration happens during construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    private val startForProfileImageResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Image Uri will not be null for RESULT_OK
                    val fileUri = data?.data

                    // The File is built only to read name and path: for /a/b/c.jpg the Image gets
                    // "c.jpg" and "/a/b/c.jpg".
                    val file = fileUri!!.path?.let { File(it) }

                    mergedList.add(Image(file?.name, file?.absolutePath))

                    noteImageRvAdapter.notifyDataSetChanged()
                    binding.ivSample.visibility = View.GONE
                    binding.rvImgView.visibility = View.VISIBLE

                }
                ImagePicker.RESULT_ERROR -> {
                    // A picker error keeps the images picked so far
                }
                else -> {
                    // Any other result, such as a cancelled capture, keeps the images picked so
                    // far.
                }
            }
        }
}
