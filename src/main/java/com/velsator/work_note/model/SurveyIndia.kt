/*
 * Models a survey as a list of titled groups, each holding survey items that carry SKU, note type
 * and question identifiers alongside answer state.
 */
package com.velsator.work_note.model

data class SurveyIndia(
    val groups: List<Group>
) {
    data class Group(
        val id: Int,
        val title: String,
        val items: List<SurveyItem>,
        var isExpanded: Boolean = false
    ) {
        /**
         * Identifiers and flags are read-only, while qty, factor, isChecked, skuImage and
         * imageAbsolutePath are var so an answer can be changed in place; factor defaults to 1.
         */
        data class SurveyItem(
            val id: Int,
            val title: String,
            var qty: Int,
            var skuImage: String,
            val skuCode: String,
            val topSku: Int,
            val acmpId: Int,
            val salesGroupId: Int,
            val showQtyBox: Boolean = false,
            var isChecked: Boolean = false,
            val isQtyMandatory: Boolean = false,

            val isImgMandatory: Boolean = false,
            var factor: Int = 1,
            val noteTypeId: Int,
            val noteTypeName: String,
            val questionId: Int,
            val questionName: String,
            var imageAbsolutePath: String

        )
    }
}
