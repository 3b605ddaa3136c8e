/*
 * Shows one requested outlet passed in as JSON, lets the user take a camera photo and submits that
 * photo's server path with the outlet id through the shared view model. onViewCreated runs init,
 * then getBundleData, then setupUI, and setupUI reads the parsed outlet, so the argument must be
 * set when the view is built. The photo comes back through onActivityResult and is kept in
 * picFile. The submit button saves it under a dated folder, sends the request body and then
 * observes the response, which closes the screen on success.
 */
package com.norlavex.spro.spaceManagement.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.load
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SSImage
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentLoadItemBinding
import com.norlavex.spro.model.ImageModel
import com.norlavex.spro.order.Config
import com.norlavex.spro.spaceManagement.model.ApprovedOutlet.RequestedOutlet
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import com.velsator.core.utils.gone
import timber.log.Timber
import java.io.File
import java.util.Locale

class LoadItemFragment : androidx.fragment.app.Fragment() {
    /**
     * Obtained from the activity in init, so other fragments of the same activity share this
     * instance.
     */
    private lateinit var spaceManagementVM: SpaceManagementVM
    private lateinit var binding: FragmentLoadItemBinding
    /**
     * Filled only by getBundleData from the "clickedItem" argument and read by setupUI and
     * loadItemData.
     */
    private lateinit var data: RequestedOutlet
    private val user = User.getInstance()
    private lateinit var folderName: String
    /**
     * Set from the picker result; submit is refused with a toast while this is null.
     */
    private var picFile: File? = null
    /**
     * Built by saveImageToAWS and sent as apply_image, so it stays empty until an image has been
     * saved.
     */
    private var picPathServer: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoadItemBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init comes first so the view model exists before setupUI wires the submit flow that uses
        // it.
        init()
        getBundleData()
        setupUI()
    }

    private fun getBundleData() {
        this.arguments?.let {
            val clickedItem = it.getString("clickedItem")
            // Deserialises the JSON string into the outlet model that the rest of the screen
            // reads.
            val model = Gson().fromJson(clickedItem, RequestedOutlet::class.java)
            data = model
        }
    }

    private fun init(){
        activity?.title = getString(R.string.load_space)
        setHasOptionsMenu(true)
        spaceManagementVM = ViewModelProvider(requireActivity())[SpaceManagementVM::class.java]
    }

    private fun setupUI(){
        binding.btnSubmit.setOnClickListener {
            if (picFile != null) {
                // Must run before loadItemData because the request body reads the picPathServer
                // set here.
                saveImageToAWS()
                loadItemData()
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.display_image_2_can_t_be_empty),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.imgOutlet.setOnClickListener {
            this.openCamera()
        }

        // The status is compared in lowercase, so "Loaded" and "LOADED" both hide the submit
        // button.
        when(data.lfclName.lowercase(Locale.ROOT)){
            "loaded" -> binding.btnSubmit.gone()
            else -> binding.btnSubmit.show()
        }

        binding.tvOutletName.text = data.siteName
        binding.tvDokanName.text = data.siteNameBn
        binding.tvShopType.text = data.categoryName
        binding.tvOwnerName.text = data.siteOwner
        binding.tvMobileNo.text = data.siteMob1
        binding.tvMblType.text = data.accountType
        binding.tvAddress.text = data.siteAdrs
        binding.tvAddressBn.text = data.siteAdrsBn
        binding.tvSelectedFreeItm.text = data.aprItemName
        binding.tvItmQtyFree.text = data.aprItemQty
        binding.tvFreeAmount.text = data.requestAmnt.toString()
        binding.tvVerifyStatus.text = data.lfclName
        // The stored image path is joined to the base URL, and the camera drawable is passed as
        // the second argument.
        binding.imgOutlet1.load(Config.getImageBaseUrl() + data.siteImge,R.drawable.camera)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 34 is the request code passed to the image picker in openCamera
        if (requestCode == Constants.CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            val uri: Uri? = data!!.data
            uri?.let {
                // Keeps a File for the picked photo's path, which saveImageToAWS later uses.
                picFile = it.path?.let { path -> File(path) }!!
                Glide.with(this).load(it).into(binding.imgOutlet)
                // Resizes the file at the same path after the preview has been started.
                SSImage(context).resize(uri.path)
            }
        }
    }


    private fun saveImageToAWS() {
        // The folder is the user's image folder, then the current date, then "outlet".
        folderName = "${user.imageFolder}/${SSCalendar.getCurrentDate()}/outlet"
        ImageModel(requireContext().contentResolver).saveImage(picFile!!.absolutePath, folderName)
        // With folderName "img/D/outlet" and a file named a.jpg, this gives "img/D/outlet/a.jpg".
        picPathServer = "${folderName}/${picFile!!.name}"
    }

    private fun loadItemData(){
        val apiBody = HashMap<String,Any>().apply {
            set("id",data.id)
            set("emp_id",user.empId)
            set("country_id",user.countryId)
            set("apply_image",picPathServer)
        }
        Timber.d("picPathServer:: $picPathServer")
        // The reply arrives through loadItemRes, which the next call observes.
        spaceManagementVM.loadItemSubmitForSpace(requireContext(),apiBody)
        setupObserverForSubmitData()
    }


    private fun setupObserverForSubmitData(){
        // The observer is tied to the view's lifecycle. Status 200 shows the message, starts
        // UploadDataWorker and pops back, 401 only shows the message, and any other status is
        // ignored.
        spaceManagementVM.loadItemRes.observe(viewLifecycleOwner){
            if(it.status == 200){
                Toast.makeText(context,it.message,Toast.LENGTH_SHORT).show()
                UploadDataWorker.start(requireContext())
                findNavController().popBackStack()
            }else if(it.status == 401){
                Toast.makeText(context,it.message,Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openCamera(){
        // Only the camera is offered, and the result returns to onActivityResult with request code
        // 34.
        ImagePicker.with(this)
            .cameraOnly()
            .start(Constants.CAMERA_REQUEST)
    }

}
