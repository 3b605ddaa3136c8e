/*
 * Shows one manager note that arrives as JSON in the fragment arguments, together with outlet
 * details and the note's comment thread. The note's own text, people, date, images and first
 * solution are written to the views at once, straight from the parsed argument. The outlet details
 * and comments come from the activity-scoped view model through two LiveData observers: one drives
 * a progress dialog and the outlet header, the other fills the comment RecyclerView. onViewCreated
 * attaches the observers before it starts the comment fetch.
 */
package com.velsator.search.view.outlet.note

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.Gson
import com.velsator.core.network.ApiResult
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.gone
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.search.R
import com.velsator.search.data.ManagerNote
import com.velsator.search.data.SiteDetailsResponse
import com.velsator.search.databinding.FragmentNoteDetailsBinding
import com.velsator.search.view.outlet.adapter.NoteCommentAdapter
import com.velsator.search.viewModel.AroundMeViewModel

class ManagerNoteDetailsFragment : Fragment() {
    /**
     * Shared with the host activity, so siteDetails and noteComments may already hold values set
     * elsewhere, and LiveData delivers the latest one as soon as an observer attaches.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()

    /**
     * Parsed on first access from the JSON string the caller stores under the "data" key. Later
     * reads reuse the same object.
     */
    private val data: ManagerNote.Data by lazy {
        Gson().fromJson(
            arguments?.getString("data")
            , ManagerNote.Data::class.java
        )
    }
    /**
     * Built lazily with requireContext, so it is first created inside an observer callback, while
     * the fragment is attached.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.Builder(requireContext())
            .build()
    }
    private val adapterComments: NoteCommentAdapter by lazy { NoteCommentAdapter() }
    /**
     * Assigned in onCreateView. Every helper below reads it, so none may run before the view
     * exists.
     */
    private lateinit var binding: FragmentNoteDetailsBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNoteDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        prepareRv()
        setupObservers()
        setupListener()
        // Runs last so both observers and the adapter are ready when the request posts its Loading
        // and Success values.
        fetchData()
    }

    private fun prepareRv() {
        binding.rvComments.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            adapter = adapterComments
        }
    }

    private fun fetchData() {
        viewModel.fetchNoteComments(data.noteId)
    }

    private fun setupListener() {
        binding.btnBack.setBounceClickListener {
            onBackPressed(it)
        }
        binding.btnMenu.setBounceClickListener {
            // Resolves the drawer by the resource name "drawer_layout" in the activity's package
            // at runtime, rather than through a compile-time id.
            requireActivity().findViewById<DrawerLayout>(resources.getIdentifier("drawer_layout","id",requireActivity().packageName)).open()
        }
    }

    private fun setupObservers() {
        viewModel.siteDetails.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "Loading...")
                    // Loading shows the blocking dialog. Both Error and Success dismiss it, so
                    // each request should end in one of those states.
                    progressDialog.show()
                }
                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "Error: ${it.error}")
                    progressDialog.dismiss()
                    toastyError("${it.error}")
                }
                is ApiResult.Success -> {
                    Log.e("DATA_FETCH", "siteDetails...: ${it.data?.toJson()}")
                    progressDialog.dismiss()
                    // A Success with a null payload still dismisses the dialog but leaves the
                    // header views as they were.
                    it.data?.data?.let { it1 ->
                        injectDataToView(it1)
                    }
                }
            }
        }
        viewModel.noteComments.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "managerActivities: Loading...")
                }

                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "managerActivities: Error: ${it.error}")
                }

                is ApiResult.Success -> {
                    // Comments sit under receiveData.data. A null list keeps the adapter's current
                    // items, and failures here are only logged, with no toast or dialog.
                    it.data?.receiveData?.data?.let { it1 ->
                        adapterComments.submitItems(
                            it1
                        )
                    }
                }
            }
        }
    }

    private fun injectDataToView(it: SiteDetailsResponse.Data) {
        binding.outletName.text = it.commonData.siteName
        // An empty owner name falls back to the "unknown" string resource.
        binding.ownerName.text = it.commonData.ownerName.ifEmpty { context?.resources?.getString(R.string.unknown) }
        binding.ownerPhone.text = it.commonData.mobile
        binding.ratingBar.rating = it.commonData.starMark
    }

    private fun initView() {
        binding.tvNote.text = data.note
        binding.tvAssignForm.text = data.assignFromEmp
        binding.tvDate.text = data.dateTime
        binding.tvAssignTo.text = data.assignToEmp
        binding.tvNote.text = data.note

        // Only two thumbnails are loaded, and the rest are summarised in a badge. With 5 images,
        // the first two load and the badge reads "+3". With 2, the badge is hidden. With 1, the
        // second card and the badge are hidden. With 0, the whole image holder is hidden.
        if (data.images.isNotEmpty()) {
            Coil.imageLoader(binding.image1.context).enqueue(
                ImageRequest.Builder(binding.image1.context).data(data.images[0]).target(binding.image1).build()
            )
            Log.e("data_images", "initView: ${data.images.size}")
            if (data.images.size > 1){
                Coil.imageLoader(binding.image2.context).enqueue(
                    ImageRequest.Builder(binding.image2.context).data(data.images[1]).target(binding.image2).build()
                )
                if (data.images.size > 2) {
                    binding.holderExtraCount.show()
                    binding.tvExtraCount.text = "+${data.images.size - 2}"
                }else{
                    binding.holderExtraCount.gone()
                }
            }else{
                binding.cardImage2.gone()
                binding.holderExtraCount.gone()
            }
        } else {
            binding.holderImage.gone()
        }

        // Only the first solution is shown. With no solutions, the solution views keep whatever
        // the layout defines.
        if (data.solutions.isNotEmpty()) {
            binding.tvSolutionNote.text = data.solutions[0].jobSolution
            binding.tvJobAssignTime.text = data.solutions[0].jobAssignTime
            binding.tvJobDoneTime.text = data.solutions[0].jobDoneTime
            binding.tvJobStatus.text = data.solutions[0].jobStatus
            // Same preview rule as the note images, applied to the solution's images. For example,
            // 4 solution images give two thumbnails and "+2".
            if (data.solutions[0].jobSolutionImg.isNotEmpty()) {
                Coil.imageLoader(binding.image3.context).enqueue(
                    ImageRequest.Builder(binding.image3.context).data(data.solutions[0].jobSolutionImg[0]).target(binding.image3).build()
                )
                if (data.solutions[0].jobSolutionImg.size > 1){
                    Coil.imageLoader(binding.image4.context).enqueue(
                        ImageRequest.Builder(binding.image4.context).data(data.solutions[0].jobSolutionImg[1]).target(binding.image4).build()
                    )
                    if (data.solutions[0].jobSolutionImg.size > 2) {
                        binding.holderExtraCount2.show()
                        binding.tvExtraCount2.text = "+${data.solutions[0].jobSolutionImg.size - 2}"
                    }else{
                        binding.holderExtraCount2.gone()
                    }
                }else{
                    binding.cardImage4.gone()
                    binding.holderExtraCount2.gone()
                }
            } else {
                binding.holderImage2.gone()
            }
        }


    }

}
