/*
 * Lets the user pick a person to assign to a note: it shows users loaded from CommonDao, narrows
 * them live as the search box changes, and on the search icon queries the server and shows those
 * results instead. The users list backs local filtering only; server results go to the adapter but
 * are never stored in it, so the next edit of the box filters the local users again. A tapped user
 * goes to commonDao.addUser and to NoteAddOldFragment, and the screen pops back.
 */
package com.norlavex.spro.worknote.view.old_

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.FragmentSerachUserBinding
import com.norlavex.spro.locationEntry.SimpleUser
import com.norlavex.spro.locationEntry.UserAdapter
import com.norlavex.spro.search.model.ResponseSearch
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class SearchUserOldFragment : Fragment() {
    private lateinit var commonDao: CommonDao
    private lateinit var adapter: UserAdapter
    /**
     * Snapshot taken once in init; filerList always filters this list, never what the adapter
     * currently shows.
     */
    private lateinit var users : List<SimpleUser>
    lateinit var binding: FragmentSerachUserBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned before init runs, because init reaches every view through it.
        binding = FragmentSerachUserBinding.inflate(inflater, container, false)

        init()

        return binding.root
    }

    private fun init() {
        commonDao = CommonDao(requireContext())
        activity?.title = "Search User"

        adapter = UserAdapter()
        users = commonDao.getUsers()
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        adapter.setData(users)

        // The count label is rewritten wherever the adapter data changes, so it always matches the
        // visible rows.
        binding.tvCount.text = "Total: ${users.size}"

        binding.edtSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only this callback does work, and it runs after every edit, which makes filtering
            // live as the user types.
            override fun afterTextChanged(s: Editable?) {
                filerList(s.toString())
            }
        })

        binding.ivSearch.setOnClickListener {
            searchUser(binding.edtSearch.text.toString())
        }

        // Remember the picked user, hand it to the note screen and go back
        adapter.setOnItemClick {
            commonDao.addUser(it)
            NoteAddOldFragment.assignedUser = it
            Navigation.findNavController(binding.root).popBackStack()
        }
    }

    /**
     * Filters case-insensitively by substring on staffId or name, keeping the original order; for
     * example "ab" matches the name "Rabia" and the staffId "AB12". An empty string restores the
     * full list and its count.
     */
    private fun filerList(searchItem: String) {
        if (searchItem.isEmpty()){
            adapter.setData(users)
            binding.tvCount.text = "Total: ${users.size}"
        }
        else {
            val filteredItems = ArrayList<SimpleUser>()
            for (item in users){
                if (item.staffId.lowercase().contains(searchItem.lowercase()) ||
                    item.name.lowercase().contains(searchItem.lowercase())
                ){
                    filteredItems.add(item)
                }
            }
            adapter.setData(filteredItems)
            binding.tvCount.text = "Total: ${filteredItems.size}"
        }
    }

    private fun searchUser(item: String) {
        // Blank input only shows a toast and sends no request.
        if (item.isEmpty()){
            Utils.showToast(context, "Please input any name, staffId or mobile")
        }
        else {
            if (Utils.isConnectedToInternet(context)){
                DialogManager.showProgressDialog(context)
                val volleyHelper = VolleyHelper()
                val mapParams = HashMap<String, String>()

                mapParams["search_type"] = "User"
                mapParams["search_text"] = item
                mapParams["country_id"] = User(context).countryId.toString()

                // Sends search_type, search_text and country_id, with the country taken from
                // User(context).
                val url = ApiInterface.getBaseUrl() + "api/v1/search/searchDataList_New"
                val queue = Volley.newRequestQueue(context)
                // On success, hides the progress dialog first. An empty body only shows a toast
                // and leaves the list unchanged. Otherwise the receive_data object is parsed by
                // Gson into ResponseSearch, and each entry becomes a SimpleUser: trnId to userId,
                // trnCode to staffId, trnName to name, typeName to designation.
                val request = volleyHelper.getData(url, mapParams, {
                    DialogManager.hideProgressDialog()
                    queue.stop()
                    if (it.isEmpty()) {
                        Utils.showToast(context, "No data found")
                    } else {
                        val jsonObject = JSONObject(it).getJSONObject("receive_data")
                        val responseSearch = Gson().fromJson<ResponseSearch>(
                            jsonObject.toString(),
                            ResponseSearch::class.java
                        )
                        val userList = ArrayList<SimpleUser>()
                        responseSearch.data.forEach { data ->
                            userList.add(SimpleUser(
                                userId = data.trnId,
                                staffId = data.trnCode,
                                name = data.trnName,
                                designation = data.typeName
                            ))
                        }
                        adapter.setData(userList)
                        binding.tvCount.text = "Total: ${userList.size}"
                    }
                }, {
                    // On failure, hides the dialog and shows the error's message as a toast.
                    DialogManager.hideProgressDialog()
                    queue.stop()
                    Utils.showToast(context, it.message)
                })
                // The request only runs once added to the queue, and each search builds a fresh
                // queue that is stopped once its response or error arrives.
                queue.add(request)
            }
            else {
                Utils.showToast(context, "Please connect to internet first")
            }
        }
    }
}
