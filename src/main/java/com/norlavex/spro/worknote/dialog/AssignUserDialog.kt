/*
 * A full-screen dialog that lets the user choose which employees are assigned to a note. The
 * note's employeeArray is shared with the adapter and edited in place whenever a row is clicked.
 * Submit passes that same note to onSelectionUserCount, and Cancel only dismisses, so toggles
 * already made stay on the note either way. Rows start from users stored by CommonDao, typing
 * filters that local list, and the search icon replaces the rows with results fetched over Volley.
 */
package com.norlavex.spro.worknote.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.businessObject.Note
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.DialogAssignUserBinding
import com.norlavex.spro.locationEntry.SimpleUser
import com.norlavex.spro.search.model.ResponseSearch
import com.norlavex.spro.worknote.adapter.AssignUserAdapter
import java.util.HashMap
import org.json.JSONObject

class AssignUserDialog(private val note : Note) : DialogFragment()  {
    constructor() : this(Note())

    private var _binding : DialogAssignUserBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView inflates the layout throws, which
     * is why init and initListener run only after inflation.
     */
    private val binding : DialogAssignUserBinding
        get() = _binding!!

    private lateinit var commonDao: CommonDao
    /**
     * Locally stored users, the only source that filerList searches; remote search results are
     * never written here.
     */
    private lateinit var users : List<SimpleUser>
    private lateinit var adapter: AssignUserAdapter
    private var requestQueue : RequestQueue? = null
    /**
     * Invoked on Submit with the note whose employeeArray has already been changed in place by the
     * row clicks.
     */
    var onSelectionUserCount : ((Note) -> Unit) ?= null

    var dialogDismissListener : (() -> Unit) ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
        )
    }

    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        // attachToParent is false because the fragment attaches the returned root view itself.
        _binding = DialogAssignUserBinding.inflate(inflater, container, false)
        init()
        initListener()
        return binding.root
    }

    private fun init() {
        val context = requireContext()
        commonDao = CommonDao(context)
        activity?.title = "Search User"

        // The adapter receives the note's own employeeArray, and the click handler below edits
        // that list before calling notifyDataSetChanged.
        adapter = AssignUserAdapter(note.employeeArray)
        users = commonDao.getUsers()
        val mRecyclerView = binding.list
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = adapter
        adapter.setData(users)
        binding.tvCount.text = "Total: ${users.size}"
        val dialog = this
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                dialog.filerList(p0.toString())
            }

        })

        binding.ivSearch.setOnClickListener {
            dialog.searchUser(dialog.binding.edtSearch.text.toString())
        }

        // Toggle the clicked user's assignment on the note
        adapter.setOnItemClick {
            // Every click, whether it selects or deselects, first passes the clicked user to
            // commonDao.addUser.
            commonDao.addUser(it)
            var isAvailable = false
            // Ids are compared as strings, so empId 42 matches the entry "42"; a match is removed,
            // otherwise the id is added, so a second click on the same row undoes the first.
            for (value in dialog.note.employeeArray) {
                if(it.empId.toString() == value) {
                    isAvailable = true
                    break
                }
            }
            if(isAvailable) {
                dialog.note.employeeArray.remove(it.empId.toString())
            } else {
                dialog.note.employeeArray.add(it.empId.toString())
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun initListener() {
        val dialog = this
        binding.btnCancelDialog.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnSubmitDialog.setOnClickListener {
            // The note is passed as already mutated, so the callback reads the current
            // employeeArray rather than a separate selection.
            onSelectionUserCount?.invoke(note)
            dialog.dismiss()
        }
    }

    private fun filerList(searchItem: String) {
        // An empty query, for example after clearing the box, restores the full local list and its
        // count.
        if (searchItem.isEmpty()) {
            adapter.setData(users)
            binding.tvCount.text = "Total: ${users.size}"
        } else {
            val filteredList: MutableList<SimpleUser> = mutableListOf()
            for (item in users) {
                // Case-insensitive substring match on staffId or name, so "ali" matches a name
                // such as "Khalid".
                if (item.staffId.lowercase().contains(searchItem.lowercase()) ||
                    item.name.lowercase().contains(searchItem.lowercase())
                ) {
                    filteredList.add(item)
                }
            }
            adapter.setData(filteredList)
            binding.tvCount.text = "Total: ${filteredList.size}"

        }
    }

    private fun searchUser(item: String) {
        if (item.isEmpty()) {
            Utils.showToast(context, "Please input any name, staffId or mobile")
            return
        }
        if (Utils.isConnectedToInternet(context)) {
            DialogManager.showProgressDialog(context)
            val helper = VolleyHelper()

            val paramsDetail = HashMap<String, String>()
            paramsDetail["search_type"] = "User"
            paramsDetail["search_text"] = item
            // The query is sent with search_type "User" and the country id of the current User.
            paramsDetail["country_id"] = User(context).countryId.toString()
            // One request queue is created on the first search and reused afterwards.
            val queue = requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }
            val apiURL: String = ApiInterface.getBaseUrl().plus("api/v1/search/searchDataList_New")
            val dialog = this
            val stringRequest =
                helper.getData(apiURL, paramsDetail, {
                    DialogManager.hideProgressDialog()
                    // An empty body only shows a toast and leaves the current rows untouched;
                    // otherwise the receive_data object is parsed into ResponseSearch.
                    if (it.isEmpty()) {
                        Utils.showToast(context, "No data found")
                    } else {

                        val objectResponse =
                            JSONObject(it).getJSONObject("receive_data")
                        val listResponse = Gson().fromJson(objectResponse.toString(), ResponseSearch::class.java)
                        val users = ArrayList<SimpleUser>()
                        for(data in listResponse.data) {
                            // Maps trnId, trnCode, trnName and typeName into SimpleUser with the
                            // other fields null; these rows are shown but users is unchanged, so
                            // typing again filters the local list.
                            users.add(SimpleUser(data.trnId, data.trnCode, data.trnName, null, null, null, null, null, null, data.typeName))
                        }
                        dialog.adapter.setData(users)
                        dialog.binding.tvCount.text = "Total: ${users.size}"

                    }
                }, {
                    // On failure the progress dialog is hidden and the error's message is shown as
                    // a toast.
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, it.message)
                })
            queue.add(stringRequest)
        } else {
            Utils.showToast(context, "Please connect to internet first")
        }
    }

}
