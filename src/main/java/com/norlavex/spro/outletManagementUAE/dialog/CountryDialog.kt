/*
 * Shows a full-screen dialog with no title bar that lists the constructor's strings in a
 * RecyclerView, with a search box above them. Each edit to the search box filters the list without
 * regard to case and updates the count label. Tapping a row sends that string to onSelection and
 * then closes the dialog. The dialog only reads the constructor list and never changes it.
 */
package com.norlavex.spro.outletManagementUAE.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.databinding.DialogCountryListBinding

class CountryDialog(private val list: ArrayList<String>) : DialogFragment() {
    constructor() : this(ArrayList())
    private var _binding: DialogCountryListBinding? = null
    /**
     * Valid only after onCreateView has inflated the layout; reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: CountryDialogAdapter
    /**
     * Set by the caller. It is called with the tapped string just before dismiss, so it must not
     * rely on the dialog's views staying alive.
     */
    var onSelection: ((String) -> Unit)? = null
    var dialogDismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the dialog is built with this fullscreen style.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.setCancelable(true);
        _binding = DialogCountryListBinding.inflate(inflater, container, false)
        // Must run after inflation, because init reads views through binding.
        init()
        initListener()
        return binding.root
    }

    private fun init() {
        activity?.title = "Search User"
        adapter = CountryDialogAdapter(list)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // Starts with the full list and its size, for example "Total: 12".
        adapter.setData(list)
        binding.tvCount.text = "Total: " + list.size
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Runs after every edit, so the list is filtered again on each keystroke.
                filerList(p0.toString())
            }
        })
        binding.ivSearch.setOnClickListener {
        }
        adapter.onItemClick = {
            onSelection?.invoke(it)
            dismiss()
        }
    }

    /**
     * An empty query brings back the full list. Otherwise it keeps, in their original order, the
     * entries that contain the query without regard to case, so "an" keeps "Oman" and "Jordan".
     */
    private fun filerList(searchItem: String) {
        if (searchItem.isEmpty()) {
            adapter.setData(list)
            binding.tvCount.text = "Total: " + list.size
        } else {
            val t = ArrayList<String>()
            list.forEach {
                if (it.lowercase().contains(searchItem.lowercase())) {
                    t.add(it)
                }
            }
            adapter.setData(t)
            binding.tvCount.text = "Total: " + t.size
        }
    }

    private fun initListener() {
    }
}
