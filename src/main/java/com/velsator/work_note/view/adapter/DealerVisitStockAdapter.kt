/*
 * Shows a filterable list of dealer stock items in a RecyclerView and records the stock counts the
 * user enters for each item in a map of DealerVisitStockEntity keyed by item id. submitList loads
 * the full catalogue and the previously stored entries. filter and filterByCategory narrow the
 * visible list through applyFilters, which rebuilds items and redraws every row. Each bound row
 * wires TextWatchers, checkbox listeners and click listeners whose closures share one mutable
 * entity for that item; every edit copies that entity and writes it back to savedItems, so values
 * outlive view recycling and filtering. Quantity watchers clamp damage and short-expiry counts
 * against the present stock, measured as cartons times itemFactor plus pieces.
 */
package com.velsator.work_note.view.adapter

import android.text.Editable
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.velsator.core.roomDb.entity.DealerVisitStockEntity
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.user
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateServer
import com.velsator.work_note.R
import com.velsator.work_note.databinding.DealerVisitStockEntryItemLayoutBinding
import com.velsator.work_note.model.DealerItemsResponse
import com.velsator.work_note.view.dialogs.CustomDatePickerDialog

/**
 * Needs the host Fragment to show the date picker through its parentFragmentManager and the photo
 * capture dialog through its childFragmentManager.
 */
class DealerVisitStockAdapter(
    private val fragment: Fragment,
) : RecyclerView.Adapter<DealerVisitStockAdapter.ViewHolder>() {

    /**
     * Full unfiltered catalogue from the last submitList. applyFilters always rebuilds the visible
     * list from this, so clearing a filter brings hidden rows back.
     */
    private var allItems = mutableListOf<DealerItemsResponse.Item>()
    /**
     * Visible subset after the category and text filters. Adapter positions index into this list,
     * not into allItems.
     */
    private var items = mutableListOf<DealerItemsResponse.Item>()
    /**
     * Edits per item, keyed by item id rather than by position, so an entry survives filtering,
     * scrolling and rebinding. Rows write here on every change, including the zero-valued entries
     * created when an empty row is bound.
     */
    internal val savedItems = mutableMapOf<Int, DealerVisitStockEntity>()
    /**
     * Null means no category filter. It is kept so that a later text filter still honours the
     * chosen category.
     */
    private var currentCategoryId: Int? = null
    /**
     * Empty means no text filter. It is kept so that changing the category reapplies the last
     * query.
     */
    private var currentQuery: String = ""


    /**
     * Returns a copy of the currently visible, filtered list, so callers can't change the
     * adapter's backing list.
     */
    fun getAllItems(): List<DealerItemsResponse.Item> = items.toList()

    /**
     * Replaces the catalogue and all recorded edits at once, then reapplies the current filters,
     * so a search or category chosen earlier stays in effect.
     */
    fun submitList(
        newItems: List<DealerItemsResponse.Item>,
        dbItems: List<DealerVisitStockEntity>
    ) {
        allItems.clear()
        allItems.addAll(newItems)

        savedItems.clear()
        // The !! throws a NullPointerException if any stored entity has a null itemId. If two
        // entities share an id, associateBy keeps the last one.
        savedItems.putAll(dbItems.associateBy { it.itemId!! })

        applyFilters()
    }

    fun filter(query: String) {
        currentQuery = query
        applyFilters()
    }

    fun filterByCategory(categoryId: Int?) {
        currentCategoryId = categoryId
        applyFilters()
    }

    /**
     * Keeps an item only when it passes both filters. Example: category 3 with query "ab" keeps an
     * item of category 3 named "Tab Pack" but drops an item of category 4 with the same name.
     */
    private fun applyFilters() {
        val filtered = allItems.filter { data ->

            val matchesCategory =
                currentCategoryId?.let { categoryId ->
                    data.categoryId == categoryId
                } ?: true

            val matchesQuery =
                if (currentQuery.isNotEmpty()) {
                    // Case-insensitive substring match on the name only; the item code is not
                    // searched.
                    data.amimName.contains(currentQuery, ignoreCase = true)
                } else true

            matchesCategory && matchesQuery
        }

        items.clear()
        items.addAll(filtered)
        // Refreshes the whole list, because the filtered result can differ from the old list
        // anywhere. Every visible row is rebound and reads its values back from savedItems.
        notifyDataSetChanged()
    }

    /**
     * Only entries with present cartons or pieces above zero count as entered, and null counts as
     * zero. An entry with damage or notes but no present stock is left out, as are the empty
     * entries written when blank rows are bound.
     */
    fun getSavedItems(): List<DealerVisitStockEntity> =
        savedItems.values.filter { (it.presentCtn ?: 0) > 0 || (it.presentPcs ?: 0) > 0 }

    /**
     * Inflates without attaching, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DealerVisitStockEntryItemLayoutBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Null for an item that was never touched or stored, and bind then starts from blank
        // fields.
        val existingEntry = savedItems[item.id]
        holder.bind(item, existingEntry)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Opens the date picker on the host's parent fragment manager and passes the chosen string
     * straight to the caller, which stores it as the expiry date.
     */
    private fun showCustomDateTimePicker(onSelectTime: (String) -> Unit) {
        CustomDatePickerDialog.newInstance { selectedDateTime ->
            onSelectTime(selectedDateTime)
        }.show(fragment.parentFragmentManager, "CustomDatePickerDialog")
    }

    /**
     * Declared inner so it can read and write the adapter's savedItems and reach the host fragment
     * for dialogs.
     */
    inner class ViewHolder(private val binding: DealerVisitStockEntryItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Store watchers to safely remove/add them and prevent multiplication on recycle
        private var etPresentCtnWatcher: TextWatcher? = null
        private var etPresentPcsWatcher: TextWatcher? = null
        private var etDamageCtnWatcher: TextWatcher? = null
        private var etDamagePcsWatcher: TextWatcher? = null
        private var etShortExpiryCtnWatcher: TextWatcher? = null
        private var etShortExpiryPcsWatcher: TextWatcher? = null
        private var etWhySlowWatcher: TextWatcher? = null

        /**
         * Fills one row and attaches its listeners. Listeners are attached before the saved values
         * are restored, so each restoring setText also runs its watcher and writes back to
         * savedItems.
         */
        fun bind(item: DealerItemsResponse.Item, saved: DealerVisitStockEntity?) {

            binding.apply {
                itemTitle.text = item.amimName
                itemCode.text = item.amimCode

                val request = ImageRequest.Builder(itemImg.context)
                    .data(item.amimImgl)
                    .target(itemImg)
                    .placeholder(R.drawable.asset_management)
                    .error(R.drawable.warning)
                    .crossfade(true)
                    .build()
                // Loads asynchronously. The placeholder shows until the image arrives, and the
                // warning drawable replaces it if loading fails.
                Coil.imageLoader(itemImg.context).enqueue(request)

                // Shared by every listener closure created in this bind call. Each listener copies
                // it with its own change and stores the copy, so later listeners see earlier
                // edits. When nothing is stored for the item, a fresh default with zero present
                // counts is used.
                var currentEntity = savedItems[item.id] ?: DealerVisitStockEntity(
                    itemId = item.id,
                    itemCode = item.amimCode,
                    itemName = item.amimName,
                    itemFactor = item.itemFactor,
                    presentCtn = 0,
                    presentPcs = 0
                )

                // Remove old watchers
                etPresentCtnWatcher?.let { etPresentCtn.removeTextChangedListener(it) }
                // Without this removal, a recycled row would keep watchers bound to the previous
                // item's entity and would write its edits under the wrong id. Each rebind would
                // also add one more watcher.
                etPresentPcsWatcher?.let { etPresentPcs.removeTextChangedListener(it) }
                etWhySlowWatcher?.let { etWhySlow.removeTextChangedListener(it) }
                etDamageCtnWatcher?.let { etDamageCtn.removeTextChangedListener(it) }
                etDamagePcsWatcher?.let { etDamagePcs.removeTextChangedListener(it) }
                etShortExpiryCtnWatcher?.let { etShortExpiryCtn.removeTextChangedListener(it) }
                etShortExpiryPcsWatcher?.let { etShortExpiryPcs.removeTextChangedListener(it) }

                // 🔥 1. PRESENT CTN WATCHER
                etPresentCtnWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Recomputes the row's total pieces as cartons times itemFactor plus the
                    // stored present pieces. For example, 2 cartons with factor 12 and 5 pieces
                    // gives 29. Empty or non-numeric text counts as 0 cartons.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val ctn = s.toString().toIntOrNull() ?: 0
                        val initialPcs = currentEntity?.presentPcs ?: 0
                        val factor = currentEntity?.itemFactor ?: 0

                        var calculatedPcs = if (ctn > 0) ctn * factor + initialPcs else if (initialPcs > 0) initialPcs else 0

                        // Prevent damage and short exp from being greater than present ctn
                        var currentDamageCtn = currentEntity?.damageCtn ?: 0
                        // Damage cartons may not exceed present cartons. With 0 cartons the field
                        // is cleared; otherwise a damage value of 3 against 2 present cartons is
                        // cut to 2. The setText also runs the damage carton watcher before this
                        // watcher stores its own values.
                        if (ctn <= 0) {
                            etDamageCtn.setText("")
                            currentDamageCtn = 0
                        } else if (currentDamageCtn > ctn) {
                            etDamageCtn.setText(ctn.toString())
                            currentDamageCtn = ctn
                        }

                        // Applies the same cap to short-expiry cartons.
                        var currentShortExpCtn = currentEntity?.shortExpCtn ?: 0
                        if (ctn <= 0) {
                            etShortExpiryCtn.setText("")
                            currentShortExpCtn = 0
                        } else if (currentShortExpCtn > ctn) {
                            etShortExpiryCtn.setText(ctn.toString())
                            currentShortExpCtn = ctn
                        }

                        // Prevent Damage and ShortExp PCS > calculatedPcs
                        val currentDamagePcs = currentEntity?.damagePcs ?: 0
                        // Damage in pieces is damage cartons times factor plus damage pieces.
                        // Example: factor 12 with 2 damage cartons and 10 damage pieces gives 34,
                        // which is above the 29 present, so damage pieces become 29 - 24 = 5. A
                        // negative result clears the field.
                        val totalDamagePcs = if (currentDamageCtn > 0 && currentDamagePcs >= 0) currentDamagePcs + (currentDamageCtn * factor) else if (currentDamagePcs < 0) 0 else currentDamagePcs
                        if (calculatedPcs > 0 && totalDamagePcs > calculatedPcs) {
                            val newDamagePcs = if (currentDamageCtn > 0) calculatedPcs - (currentDamageCtn * factor) else calculatedPcs
                            if (newDamagePcs < 0) etDamagePcs.setText("") else etDamagePcs.setText(newDamagePcs.toString())
                        } else if (ctn <= 0 && initialPcs <= 0) {
                            // With neither present cartons nor present pieces nothing can be
                            // damaged, so the damage pieces field is cleared.
                            etDamagePcs.setText("")
                        }

                        val currentShortExpPcs = currentEntity?.shortExpPcs ?: 0
                        val totalShortExpPcs = if (currentShortExpCtn > 0 && currentShortExpPcs >= 0) currentShortExpPcs + (currentShortExpCtn * factor) else if (currentShortExpPcs < 0) 0 else currentShortExpPcs
                        // Applies the same clamp as for damage, here to short-expiry pieces
                        // measured against the short-expiry cartons.
                        if (calculatedPcs > 0 && totalShortExpPcs > calculatedPcs) {
                            val newShortExpPcs = if (currentShortExpCtn > 0) calculatedPcs - (currentShortExpCtn * factor) else calculatedPcs
                            if (newShortExpPcs < 0) etShortExpiryPcs.setText("") else etShortExpiryPcs.setText(newShortExpPcs.toString())
                        } else if (ctn <= 0 && initialPcs <= 0) {
                            etShortExpiryPcs.setText("")
                        }

                        // Input counts as present if this field is not blank or the pieces field
                        // has any text, even when that text is 0.
                        val hasAnyInput = !s.isNullOrBlank() || !etPresentPcs.text.isNullOrEmpty()

                        // The watchers fired by the setText calls above have already updated
                        // currentEntity. This final copy is the last write in the call, so it sets
                        // presentCtn, damageCtn and shortExpCtn to the clamped values.
                        currentEntity = currentEntity.copy(isPresentStock = if (hasAnyInput) 1 else 0, presentCtn = ctn, shortExpCtn = currentShortExpCtn, damageCtn = currentDamageCtn)
                        savedItems[item.id] = currentEntity
                    }

                    // Runs after the text is committed and shows or hides the extra info section
                    // with an animation.
                    override fun afterTextChanged(s: Editable?) {
                        val hasAnyInput = !s.isNullOrBlank() || !etPresentPcs.text.isNullOrEmpty()
                        toggleExtraInfo(hasAnyInput)
                    }
                }

                // 🔥 2. PRESENT PCS WATCHER
                etPresentPcsWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Mirrors the carton watcher for the pieces field, using the stored present
                    // cartons. For example, 1 carton with factor 12 and 3 typed pieces gives 15.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val pcs = s.toString().toIntOrNull() ?: 0
                        val initialCtn = currentEntity?.presentCtn ?: 0
                        val factor = currentEntity?.itemFactor ?: 0

                        var calculatedPcs = if (initialCtn > 0 && pcs >= 0) initialCtn * factor + pcs else if (pcs > 0) pcs else 0

                        // Safely calculate: If there is no CTN, damage/short exp must be 0 or strictly <= manual PCS
                        if (initialCtn <= 0) {
                            etDamageCtn.setText("")
                            etShortExpiryCtn.setText("")
                            currentEntity = currentEntity.copy(damageCtn = 0, shortExpCtn = 0)

                            // Force clamp Damage PCS if ONLY PCS is typed
                            val currentDamagePcs = currentEntity?.damagePcs ?: 0
                            if (currentDamagePcs > 0) { // Only re-verify if there's an active input
                                if (pcs <= 0) etDamagePcs.setText("")
                                else if (currentDamagePcs > pcs) etDamagePcs.setText(pcs.toString())
                            }

                            // Force clamp Short Exp PCS if ONLY PCS is typed
                            val currentShortExpPcs = currentEntity?.shortExpPcs ?: 0
                            if (currentShortExpPcs > 0) {
                                if (pcs <= 0) etShortExpiryPcs.setText("")
                                else if (currentShortExpPcs > pcs) etShortExpiryPcs.setText(pcs.toString())
                            }
                        } else {
                            val currentDamageCtn = currentEntity?.damageCtn ?: 0
                            val currDamagePcs = currentEntity?.damagePcs ?: 0
                            // With cartons present, the damage total in pieces is capped at the
                            // present total. Example: 15 present pieces, 1 damage carton (12
                            // pieces) and 6 damage pieces gives 18, so damage pieces become 3.
                            if (currDamagePcs >= 0) {
                                val damageCtnPcs = currentDamageCtn * factor
                                if (calculatedPcs > 0 && currDamagePcs + damageCtnPcs > calculatedPcs) {
                                    val clampedDamagePcs = calculatedPcs - damageCtnPcs
                                    if (clampedDamagePcs < 0) etDamagePcs.setText("") else etDamagePcs.setText(clampedDamagePcs.toString())
                                } else if (calculatedPcs <= 0) etDamagePcs.setText("")
                            }

                            val currentShortExpCtn = currentEntity?.shortExpCtn ?: 0
                            val currShortExpPcs = currentEntity?.shortExpPcs ?: 0
                            if (currShortExpPcs >= 0) {
                                val shortExpCtnPcs = currentShortExpCtn * factor
                                if (calculatedPcs > 0 && currShortExpPcs + shortExpCtnPcs > calculatedPcs) {
                                    val clampedShortExpPcs = calculatedPcs - shortExpCtnPcs
                                    if (clampedShortExpPcs < 0) etShortExpiryPcs.setText("") else etShortExpiryPcs.setText(clampedShortExpPcs.toString())
                                } else if (calculatedPcs <= 0) etShortExpiryPcs.setText("")
                            }
                        }

                        val hasAnyInput = !s.isNullOrBlank() || !etPresentCtn.text.isNullOrEmpty()

                        // Only presentInput and presentPcs change here. When there are no cartons,
                        // damageCtn and shortExpCtn were already zeroed above.
                        currentEntity = currentEntity.copy(isPresentStock = if (hasAnyInput) 1 else 0, presentPcs = pcs)
                        savedItems[item.id] = currentEntity
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val hasAnyInput = !s.isNullOrBlank() || !etPresentCtn.text.isNullOrEmpty()
                        toggleExtraInfo(hasAnyInput)
                    }
                }

                // 🔥 3. DAMAGE CTN WATCHER
                etDamageCtnWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Caps damage cartons at present cartons. Typing while present cartons are 0
                    // clears the field. With 2 present, typing 3 rewrites the field to 2, which
                    // runs this watcher again with the capped value.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val ctn = s.toString().toIntOrNull() ?: 0
                        val presentCtn = currentEntity?.presentCtn ?: 0
                        val presentPcs = currentEntity?.presentPcs ?: 0
                        val factor = currentEntity?.itemFactor ?: 0

                        var safeCtn = ctn

                        if (presentCtn <= 0 && ctn > 0) {
                            etDamageCtn.setText("")
                            safeCtn = 0
                        } else if (safeCtn > presentCtn) {
                            etDamageCtn.setText(presentCtn.toString())
                            safeCtn = presentCtn
                        }

                        // Total present stock in pieces, used to trim damage pieces after the
                        // carton change. For example, 2 cartons at factor 12 plus 5 pieces give
                        // 29.
                        val totalInitialPcs = (presentCtn * factor) + presentPcs
                        val currDamagePcs = currentEntity?.damagePcs ?: 0
                        val proposedDamageTotalPcs = if (safeCtn > 0) currDamagePcs + (safeCtn * factor) else currDamagePcs

                        // If damage cartons plus the current damage pieces exceed the total, the
                        // pieces are reduced to the remainder. With 2 damage cartons and 10 pieces
                        // against 29, that leaves 5.
                        if (totalInitialPcs > 0 && proposedDamageTotalPcs > totalInitialPcs) {
                            val clampedDamagePcs = if (safeCtn > 0) totalInitialPcs - (safeCtn * factor) else totalInitialPcs
                            if (clampedDamagePcs < 0) etDamagePcs.setText("") else etDamagePcs.setText(clampedDamagePcs.toString())
                        }

                        // Stores the capped carton count, even though the setText above may
                        // already have stored it through the nested call.
                        currentEntity = currentEntity.copy(damageCtn = safeCtn)
                        savedItems[item.id] = currentEntity
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }

                // 🔥 4. DAMAGE PCS WATCHER
                etDamagePcsWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Caps damage pieces so that damage cartons plus pieces stay within present
                    // stock. Example: 2 present cartons, factor 12, 5 present pieces and 2 damage
                    // cartons. Typing 8 gives 32, which is above 29, so the field becomes 5.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val pcs = s.toString().toIntOrNull() ?: 0
                        val presentCtn = currentEntity?.presentCtn ?: 0
                        val presentPcs = currentEntity?.presentPcs ?: 0
                        val factor = currentEntity?.itemFactor ?: 0
                        var safePcs = pcs

                        if (presentCtn > 0) {
                            val totalInitialPcs = (presentCtn * factor) + presentPcs
                            val currDamageCtn = currentEntity?.damageCtn ?: 0
                            val totalDamagePcs = (currDamageCtn * factor) + pcs

                            if (totalInitialPcs <= 0 && pcs > 0) {
                                etDamagePcs.setText("")
                                safePcs = 0
                            } else if (totalDamagePcs > totalInitialPcs) {
                                safePcs = totalInitialPcs - (currDamageCtn * factor)
                                etDamagePcs.setText(safePcs.toString())
                            }
                        } else {
                            // Without present cartons, the cap is the present pieces alone, so a
                            // typed 9 against 7 present becomes 7. Any value is cleared when there
                            // are no present pieces.
                            if (presentPcs <= 0 && pcs > 0) {
                                etDamagePcs.setText("")
                                safePcs = 0
                            } else if (pcs > presentPcs) {
                                etDamagePcs.setText(presentPcs.toString())
                                safePcs = presentPcs
                            }
                        }

                        // Writes the capped value. The rewriting setText above also re-runs this
                        // watcher, which stores the same number.
                        currentEntity = currentEntity.copy(damagePcs = safePcs)
                        savedItems[item.id] = currentEntity
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }

                // 🔥 5. SHORT EXPIRY CTN WATCHER
                etShortExpiryCtnWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Applies the same carton cap as the damage carton watcher to short-expiry
                    // cartons, then trims short-expiry pieces to the remaining present total.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val ctn = s.toString().toIntOrNull() ?: 0
                        val presentCtn = currentEntity?.presentCtn ?: 0
                        val presentPcs = currentEntity?.presentPcs ?: 0
                        val factor = currentEntity?.itemFactor ?: 0

                        var safeCtn = ctn

                        if (presentCtn <= 0 && ctn > 0) {
                            etShortExpiryCtn.setText("")
                            safeCtn = 0
                        } else if (safeCtn > presentCtn) {
                            etShortExpiryCtn.setText(presentCtn.toString())
                            safeCtn = presentCtn
                        }

                        val totalInitialPcs = (presentCtn * factor) + presentPcs
                        val currShortExpPcs = currentEntity?.shortExpPcs ?: 0
                        val proposedShortExpTotalPcs = if (safeCtn > 0) currShortExpPcs + (safeCtn * factor) else currShortExpPcs

                        if (totalInitialPcs > 0 && proposedShortExpTotalPcs > totalInitialPcs) {
                            val clampedShortExpPcs = if (safeCtn > 0) totalInitialPcs - (safeCtn * factor) else totalInitialPcs
                            if (clampedShortExpPcs < 0) etShortExpiryPcs.setText("") else etShortExpiryPcs.setText(clampedShortExpPcs.toString())
                        }

                        currentEntity = currentEntity.copy(shortExpCtn = safeCtn)
                        savedItems[item.id] = currentEntity
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }

                // 🔥 6. SHORT EXPIRY PCS WATCHER
                etShortExpiryPcsWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Applies the same piece cap as the damage pieces watcher. For example, with 0
                    // present cartons and 7 present pieces, a typed 9 becomes 7.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val pcs = s.toString().toIntOrNull() ?: 0
                        val presentCtn = currentEntity?.presentCtn ?: 0
                        val presentPcs = currentEntity?.presentPcs ?: 0
                        val factor = currentEntity?.itemFactor ?: 0
                        var safePcs = pcs

                        if (presentCtn > 0) {
                            val totalInitialPcs = (presentCtn * factor) + presentPcs
                            val currShortExpCtn = currentEntity?.shortExpCtn ?: 0
                            val totalShortExpPcs = (currShortExpCtn * factor) + pcs

                            if (totalInitialPcs <= 0 && pcs > 0) {
                                etShortExpiryPcs.setText("")
                                safePcs = 0
                            } else if (totalShortExpPcs > totalInitialPcs) {
                                safePcs = totalInitialPcs - (currShortExpCtn * factor)
                                etShortExpiryPcs.setText(safePcs.toString())
                            }
                        } else {
                            if (presentPcs <= 0 && pcs > 0) {
                                etShortExpiryPcs.setText("")
                                safePcs = 0
                            } else if (pcs > presentPcs) {
                                etShortExpiryPcs.setText(presentPcs.toString())
                                safePcs = presentPcs
                            }
                        }

                        currentEntity = currentEntity.copy(shortExpPcs = safePcs)
                        savedItems[item.id] = currentEntity
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }

                // WHY SLOW MOVING WATCHER
                etWhySlowWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Stores the free text exactly as typed, with no trimming or length check.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        currentEntity = currentEntity.copy(whySlowMoving = s.toString())
                        savedItems[item.id] = currentEntity
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }

                // SET LISTENERS
                etPresentCtn.addTextChangedListener(etPresentCtnWatcher)
                // Watchers are attached only after all of them exist, and the restore block below
                // depends on them being attached.
                etPresentPcs.addTextChangedListener(etPresentPcsWatcher)
                etWhySlow.addTextChangedListener(etWhySlowWatcher)

                etDamageCtn.addTextChangedListener(etDamageCtnWatcher)
                etDamagePcs.addTextChangedListener(etDamagePcsWatcher)
                etShortExpiryCtn.addTextChangedListener(etShortExpiryCtnWatcher)
                etShortExpiryPcs.addTextChangedListener(etShortExpiryPcsWatcher)

                // setOnCheckedChangeListener replaces any previous listener, so unlike the
                // watchers no removal is needed on rebind. The flag is stored as 1 or 0, and the
                // reason field shows only while the box is checked.
                cbSlowMoving.setOnCheckedChangeListener { _, isChecked ->
                    currentEntity = currentEntity.copy(isSlowMovingStock = if (isChecked) 1 else 0)
                    savedItems[item.id] = currentEntity
                    etWhySlow.visibility = if (isChecked) View.VISIBLE else View.GONE
                }

                // Shows the short-expiry quantity inputs only while checked. The quantities stay
                // in the entity while the inputs are hidden.
                cbShortExpiry.setOnCheckedChangeListener { _, isChecked ->
                    currentEntity = currentEntity.copy(isShortExpiryStock = if (isChecked) 1 else 0)
                    savedItems[item.id] = currentEntity
                    holderShortExpQty.visibility = if (isChecked) View.VISIBLE else View.GONE
                }

                // Uses the same pattern for damage stock and its quantity inputs.
                cbDamage.setOnCheckedChangeListener { _, isChecked ->
                    currentEntity = currentEntity.copy(isDamageStock = if (isChecked) 1 else 0)
                    savedItems[item.id] = currentEntity
                    holderDamageQty.visibility = if (isChecked) View.VISIBLE else View.GONE
                }

                // Both the date holder and the field itself open the picker, and either path
                // stores the chosen string and shows it.
                holderDate.setOnClickListener {
                    showCustomDateTimePicker { selectedDate ->
                        currentEntity = currentEntity.copy(expiryDate = selectedDate)
                        savedItems[item.id] = currentEntity
                        etExpiryDate.setText(selectedDate)
                    }
                }

                etExpiryDate.setOnClickListener {
                    showCustomDateTimePicker { selectedDate ->
                        currentEntity = currentEntity.copy(expiryDate = selectedDate)
                        savedItems[item.id] = currentEntity
                        etExpiryDate.setText(selectedDate)
                    }
                }

                // Captures at most one photo, and only the first file is used. Its local path is
                // kept for display. A server path is built from user fields plus a timestamp
                // formatted by toDateServer, with the file name appended.
                image.setBounceClickListener {
                    CaptureDialogFragment(
                        isWaterMarkAllowed = true,
                        maxAllowed = 1,
                        photoList = { photoFiles ->
                            if (photoFiles.isNotEmpty()) {
                                val serverPath = user.imageFolder + "/stock_item/" + user.userId + "/" + user.empId + "/${System.currentTimeMillis().toDateServer()}"
                                currentEntity = currentEntity.copy(
                                    localImagePath = photoFiles[0].absolutePath,
                                    serverImagePath = serverPath + "/" + photoFiles[0].name
                                )
                                savedItems[item.id] = currentEntity
                                image.loadDrawable(photoFiles[0].absolutePath)
                            }
                        }
                    ).show(fragment.childFragmentManager, "CaptureFragment")
                }

                // RESTORE SAVED VALUES
                if (saved != null) {
                    // Zero or null counts are shown as empty text instead of 0. Present fields are
                    // restored first so that the damage and short-expiry watchers, run by their
                    // own setText, clamp against the restored present totals.
                    etPresentCtn.setText(saved.presentCtn.takeIf { it != 0 }?.toString() ?: "")
                    etPresentPcs.setText(saved.presentPcs.takeIf { it != 0 }?.toString() ?: "")
                    etExpiryDate.setText(saved.expiryDate)
                    etWhySlow.setText(saved.whySlowMoving)

                    etDamageCtn.setText(saved.damageCtn.takeIf { it != 0 }?.toString() ?: "")
                    etDamagePcs.setText(saved.damagePcs.takeIf { it != 0 }?.toString() ?: "")
                    etShortExpiryCtn.setText(saved.shortExpCtn.takeIf { it != 0 }?.toString() ?: "")
                    etShortExpiryPcs.setText(saved.shortExpPcs.takeIf { it != 0 }?.toString() ?: "")

                    // Setting isChecked runs the listeners above, which store the flag and show or
                    // hide the matching inputs.
                    cbDamage.isChecked = saved.isDamageStock == 1
                    cbSlowMoving.isChecked = saved.isSlowMovingStock == 1
                    cbShortExpiry.isChecked = saved.isShortExpiryStock == 1

                    saved.localImagePath.let { if (it != null) image.loadDrawable(it) else image.loadDrawable(R.drawable.ic_add_img) }

                    // Extra info follows the restored present fields, which matches what the
                    // present watchers decide while the user types.
                    toggleExtraInfo(!etPresentCtn.text.isNullOrEmpty() || !etPresentPcs.text.isNullOrEmpty())
                } else {
                    // Clearing the fields also runs their watchers, which write a zero-valued
                    // entry for this item into savedItems. getSavedItems filters such entries out.
                    etPresentCtn.setText("")
                    etPresentPcs.setText("")
                    etWhySlow.setText("")
                    etDamageCtn.setText("")
                    etDamagePcs.setText("")
                    etShortExpiryCtn.setText("")
                    etShortExpiryPcs.setText("")
                    etExpiryDate.setText("")
                    cbDamage.isChecked = false
                    cbSlowMoving.isChecked = false
                    cbShortExpiry.isChecked = false
                    image.loadDrawable(R.drawable.ic_add_img)
                }
            }
        }

        /**
         * beginDelayedTransition must be called before the visibility change so that the next
         * layout pass is animated. The bounds change and the fade run together over 200 ms.
         */
        fun toggleExtraInfo(shouldShow: Boolean) {
            TransitionManager.beginDelayedTransition(
                binding.root as ViewGroup,
                TransitionSet()
                    .addTransition(ChangeBounds())
                    .addTransition(Fade())
                    .setOrdering(TransitionSet.ORDERING_TOGETHER)
                    .setDuration(200)
            )
            binding.extraInfo.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

    }
}
