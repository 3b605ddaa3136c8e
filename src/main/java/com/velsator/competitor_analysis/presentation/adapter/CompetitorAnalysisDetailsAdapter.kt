/*
 * Shows a list of product rows in two layouts and collects two counts typed into each row. Rows
 * with itemType 1 use item_product and rows with itemType 2 use item_sku, and both share one
 * holder class. The counts are kept in the view model's answerMap, keyed by product id, not in the
 * list. updateList resets every entry to zero, binding copies the stored counts into the fields,
 * and text listeners write each edit back as a new ItemProduct. updateList must run before rows
 * are bound so that every id has an entry.
 */
package com.velsator.competitor_analysis.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.velsator.competitor_analysis.presentation.model.ItemProduct
import com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel
import com.velsator.compititor_analysis.R
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge

class CompetitorAnalysisDetailsAdapter(
    private val viewModel: CompetitorAnalysisViewModel
) : RecyclerView.Adapter<CompetitorAnalysisDetailsAdapter.QuestionViewHolder>() {

    /**
     * Rows in display order. Editing this list directly skips the answerMap reset and the notify
     * call that updateList performs.
     */
    val questions: MutableList<ItemProduct> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        loge(questions.size, "QuestionListSize")
        loge(viewType, "viewType1122")
        // The view type picks the layout. getItemViewType has already rejected any itemType other
        // than 1 or 2, so the else branch is reached only if the two mappings stop matching.
        val view = when (viewType) {
            TYPE_PRAN -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product, parent, false)

            TYPE_COMPETITOR -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sku, parent, false)

            else -> throw IllegalArgumentException("Invalid view type")
        }
        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // A holder that is not recyclable is never rebound to another position, so the text
        // listeners added during binding, which capture this row's question, stay attached to this
        // row only.
        holder.setIsRecyclable(false)
        val question = questions[position]
        when (question.itemType) {
            1 -> setPranItem(holder, question, position)
            2 -> setupCompetitorItem(holder, question, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (questions[position].itemType) {
            1 -> TYPE_PRAN
            2 -> TYPE_COMPETITOR
            else -> throw IllegalArgumentException("Invalid question type")
        }
    }

    override fun getItemCount(): Int = questions.size

    private fun setPranItem(holder: QuestionViewHolder, question: ItemProduct, position: Int) {
        loge(question, "fill in the gap")

        // The counts are read once here to fill the fields. The listeners compare the typed text
        // against the latest map entry.
        val answerItemPre = viewModel.answerMap[question.id]
        val preSKUCount = answerItemPre?.facingSKU
        val preTotalSKU = answerItemPre?.totalSKU
        with(holder) {
            productName?.text = question.itemName
            question.image?.let{ productImg?.loadDrawable(it) }
            productCompName?.text = question.companyName
            // setText runs before the listeners are attached, so filling the fields does not write
            // back to answerMap. If the map has no entry for this id, the field shows the text
            // null.
            skuFacing?.setText(preSKUCount.toString())
            skuFacingTotal?.setText(preTotalSKU.toString())


            skuFacing?.doAfterTextChanged { editable ->
                val input = editable.toString().trim()
                // Text equal to the stored value writes nothing. Any other text is stored, with
                // blank or non-numeric input stored as 0. For example, a bound 0 edited to 12
                // stores facingSKU 12, and clearing the field stores 0. In this listener totalSKU
                // is read again from answerMap.
                if (input != viewModel.answerMap[question.id]?.facingSKU.toString()) {
                    val answerItem = ItemProduct(
                        id = question.id,
                        itemName = question.itemName,
                        itemId = question.itemId,
                        itemType = question.itemType,
                        image = question.image,
                        companyName = question.companyName,
                        commonId = question.commonId,
                        facingSKU = input.toIntOrNull() ?: 0,
                        totalSKU = viewModel.answerMap[question.id]?.totalSKU ?: 0
                    )
                    viewModel.answerMap[question.id] = answerItem

                }
            }

            skuFacingTotal?.doAfterTextChanged { editable ->
                val input = editable.toString().trim()
                // facingSKU is read again from answerMap, so an edit made earlier to this row's
                // facing field is kept. For example, typing 5 into facing and then 20 into total
                // leaves the entry at 5 and 20.
                if (input != viewModel.answerMap[question.id]?.totalSKU.toString()) {
                    val answerItem = ItemProduct(
                        id = question.id,
                        itemName = question.itemName,
                        itemId = question.itemId,
                        itemType = question.itemType,
                        image = question.image,
                        companyName = question.companyName,
                        commonId = question.commonId,
                        facingSKU = viewModel.answerMap[question.id]?.facingSKU ?: 0,
                        totalSKU = input.toIntOrNull() ?: 0
                    )
                    viewModel.answerMap[question.id] = answerItem
                }
            }
        }
    }

    /**
     * Binds the competitor views of item_sku the same way setPranItem binds the item_product
     * views, with the same listener order and the same comparison against the latest map entry.
     */
    private fun setupCompetitorItem(holder: QuestionViewHolder, question: ItemProduct, position: Int) {
        loge(question, "fill in the gap")

        val answerItemPre = viewModel.answerMap[question.id]
        val preSKUCount = answerItemPre?.facingSKU
        val preTotalSKU = answerItemPre?.totalSKU

        with(holder) {
            competitorName?.text = question.companyName
            competitorProductName?.text = question.itemName
            question.image?.let { this.competitorProductImg?.loadDrawable(it) }
            competitorSkuFacing?.setText(preSKUCount.toString())
            competitorSkuFacingTotal?.setText(preTotalSKU.toString())
            competitorSkuFacing?.doAfterTextChanged { editable ->
                val input = editable.toString().trim()
                if (input != viewModel.answerMap[question.id]?.facingSKU.toString()) {
                    val answerItem = ItemProduct(
                        id = question.id,
                        itemName = question.itemName,
                        itemId = question.itemId,
                        itemType = question.itemType,
                        image = question.image,
                        companyName = question.companyName,
                        commonId = question.commonId,
                        facingSKU = input.toIntOrNull() ?: 0,
                        totalSKU = viewModel.answerMap[question.id]?.totalSKU ?: 0
                    )
                    viewModel.answerMap[question.id] = answerItem

                }
            }

            competitorSkuFacingTotal?.doAfterTextChanged { editable ->
                val input = editable.toString().trim()
                if (input != viewModel.answerMap[question.id]?.totalSKU.toString()) {
                   val answerItem = ItemProduct(
                        id = question.id,
                        itemName = question.itemName,
                        itemId = question.itemId,
                        itemType = question.itemType,
                        image = question.image,
                        companyName = question.companyName,
                        commonId = question.commonId,
                        facingSKU = viewModel.answerMap[question.id]?.facingSKU ?: 0,
                        totalSKU = input.toIntOrNull() ?: 0
                    )
                    viewModel.answerMap[question.id] = answerItem
                }
            }

        }
    }

    // Function to update the list and notify adapter
    fun updateList(newQuestions: List<ItemProduct>) {
        // The list is replaced in place, and initMap then drops every earlier answer, so counts
        // typed before an update are lost.
        questions.clear()
        questions.addAll(newQuestions)

        initMap(newQuestions)

        // A full refresh rebinds every row, and each row reads its zeroed counts from answerMap.
        notifyDataSetChanged()
    }

    /**
     * Empties only the rows. answerMap keeps its entries until the next updateList.
     */
    fun clearQuestions() {
        questions.clear()
        notifyDataSetChanged()
    }

    fun initMap(questions: List<ItemProduct>){
        // The map is cleared first, so each lookup below finds only entries put earlier in this
        // loop. Every question therefore starts with facingSKU 0 and totalSKU 0, and a repeated id
        // keeps a single entry.
        viewModel.answerMap.clear()
        questions.forEach { question ->
            val answerItem = ItemProduct(
                id = question.id,
                itemName = question.itemName,
                itemId = question.itemId,
                itemType = question.itemType,
                image = question.image,
                companyName = question.companyName,
                commonId = question.commonId,
                facingSKU = viewModel.answerMap[question.id]?.facingSKU ?: 0,
                totalSKU = viewModel.answerMap[question.id]?.totalSKU ?: 0
            )
            viewModel.answerMap[question.id] = answerItem
        }
    }

    /**
     * Holds the views of both layouts. findViewById returns null for ids that are absent from the
     * inflated layout, so only one group of fields is non-null in each holder, which is why
     * binding uses safe calls.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //pran

        val productImg =
            itemView.findViewById<ShapeableImageView>(R.id.iv_product_pran)
        val productName = itemView.findViewById<TextView>(R.id.tv_product)
        val productCompName = itemView.findViewById<TextView>(R.id.tv_company_name_pran)

        val skuFacing = itemView.findViewById<TextInputEditText>(R.id.et_SKU_facing_pran)
        val skuFacingTotal = itemView.findViewById<TextInputEditText>(R.id.et_SKU_total_pran)

        //competitor

        val competitorName = itemView.findViewById<TextView>(R.id.tv_company_name)
        val competitorProductName = itemView.findViewById<TextView>(R.id.tv_title)
        val competitorProductImg =
            itemView.findViewById<ShapeableImageView>(R.id.iv_Product_competitor)

        val competitorSkuFacing = itemView.findViewById<TextInputEditText>(R.id.et_SKU_facing)
        val competitorSkuFacingTotal = itemView.findViewById<TextInputEditText>(R.id.et_SKU_total)

    }

    companion object {
        /**
         * These constants equal the itemType values 1 and 2 that getItemViewType maps from.
         */
        private const val TYPE_PRAN = 1
        private const val TYPE_COMPETITOR = 2
    }
}
