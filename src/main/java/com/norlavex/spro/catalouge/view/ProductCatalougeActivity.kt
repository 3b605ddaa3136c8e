/*
 * The product catalogue, opened from main menu 44. It fetches the catalogue of the user's sales
 * group (CatalougeViewModel), shows the items as a grid or, after the switch, as a list, and filters
 * them by category from the local catalogue table. Picking another sales group fetches that group's
 * catalogue; the heart marks an item favourite and tapping an item opens CatalogueDetailsActivity.
 * Up closes it.
 */
package com.norlavex.spro.catalouge.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.catalouge.adapter.CatalougeGridItemAdapter
import com.norlavex.spro.catalouge.adapter.CatalougeListItemAdapter
import com.norlavex.spro.catalouge.model.CatalogResponse
import com.norlavex.spro.catalouge.viewModel.CatalougeViewModel
import com.norlavex.spro.common.utility.User

/**
 * Shared state for the screen: items is whatever list is on screen, either the whole fetched
 * catalogue or the last category filter, and asGrid picks which adapter shows it. showItems reads
 * both, so each path that changes either one calls showItems afterwards.
 */
class ProductCatalougeActivity : AppCompatActivity(R.layout.activity_product_catalouge) {

    private lateinit var viewModel: CatalougeViewModel
    /**
     * Both adapters are built once and reused, so switching modes only swaps which one the
     * RecyclerView holds. Each passes its action's name to onItemAction, which acts only on
     * "update" and "itemView".
     */
    private val gridAdapter = CatalougeGridItemAdapter { action, _, item -> onItemAction(action.name, item) }
    private val listAdapter = CatalougeListItemAdapter { action, _, item -> onItemAction(action.name, item) }
    private var items: List<CatalogResponse.ItemCatalouge> = emptyList()
    /**
     * The sales group last fetched. It preselects that group in the spinner and stops a
     * reselection of the same group from fetching again.
     */
    private var groupId = 0
    private var asGrid = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Product Catalogue"
        val recycler = findViewById<RecyclerView>(R.id.rvCatalouge)
        val categories = findViewById<Spinner>(R.id.categoryDropDown)
        val salesGroups = findViewById<Spinner>(R.id.spnSalesGroup)
        val switch = findViewById<Button>(R.id.btnGridList)
        // This runs before the view model exists and shows the empty starting list as a grid. It
        // is safe here because showItems never touches viewModel.
        showItems(recycler)
        switch.setOnClickListener {
            asGrid = !asGrid
            // The button names the mode that the next tap switches to, so it reads "List" while
            // the grid is showing.
            switch.text = if (asGrid) "List" else "Grid"
            showItems(recycler)
        }

        viewModel = ViewModelProvider(this)[CatalougeViewModel::class.java]
        // init is called before the observers are attached and before the first fetch at the end
        // of onCreate.
        viewModel.init(this)
        // Each catalogue that arrives replaces the shown items and rebuilds the category spinner
        // from viewModel.productCategoryList.
        viewModel.observable.observe(this) { list ->
            items = list.orEmpty()
            showItems(recycler)
            categories.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, viewModel.productCategoryList)
        }
        viewModel.salesGroupList.observe(this) { groups ->
            val list = groups.orEmpty()
            salesGroups.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list.map { it.slgpName })
            // indexOfFirst gives -1 when groupId is not in the list, and coerceAtLeast(0) then
            // falls back to the first group. For example, with groups 5 and 7 and groupId 9, the
            // spinner selects position 0.
            salesGroups.setSelection(list.indexOfFirst { it.slgpId == groupId }.coerceAtLeast(0))
        }
        categories.onItemSelectedListener = onSelected { position ->
            items = viewModel.getItemsByCategory(viewModel.productCategoryList[position])
            showItems(recycler)
        }
        salesGroups.onItemSelectedListener = onSelected { position ->
            val group = viewModel.salesGroups[position].slgpId
            // Selecting the spinner programmatically also reaches this listener. The guard keeps
            // that from fetching the current group again.
            if (group != groupId) fetch(group)
        }
        // The first fetch uses the group stored for the user.
        fetch(User(this).slgp)
    }

    private fun fetch(group: Int) {
        // groupId is set before fetching, so when the group list is observed the spinner selects
        // this group.
        groupId = group
        viewModel.fetchData(group)
    }

    /**
     * The layout manager and adapter are replaced on every call: two columns for the grid, one
     * column for the list.
     */
    private fun showItems(recycler: RecyclerView) {
        if (asGrid) {
            recycler.layoutManager = GridLayoutManager(this, 2)
            recycler.adapter = gridAdapter
            gridAdapter.setItems(items)
        } else {
            recycler.layoutManager = LinearLayoutManager(this)
            recycler.adapter = listAdapter
            listAdapter.setItems(items)
        }
    }

    private fun onItemAction(action: String, item: CatalogResponse.ItemCatalouge) {
        if (action == "update") viewModel.updateFavorite(item)
        else if (action == "itemView") startActivity(Intent(this, CatalogueDetailsActivity::class.java).putExtra("item", Gson().toJson(item)))
    }

    /**
     * Wraps a position callback as a spinner listener. A "nothing selected" event is ignored.
     */
    private fun onSelected(action: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes the screen without recording a result.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
