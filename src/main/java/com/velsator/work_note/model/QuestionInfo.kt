/*
 * Holds one question with its note type, asset and owner details, before and after images, a
 * position index and the list of answer options it offers.
 */
package com.velsator.work_note.model

data class QuestionInfo(
    val assetLineId: Int,
    val noteTypeId: Int,
    val noteTypeName: String,
    val questionId: Int,
    val questionName: String,
    val questionType: String,
    val options: List<OptionInfo>,
    val deletable: Int,
    val editable: Int,
    val createEnabled: Int,
    val assetOwner: String,
    val assetOwnerId: Int,
    val assetTypeId: Int,
    val beforeImage: String,
    val afterImage: String,
    val index: Int
) {
    /**
     * An option built without a questionId gets -1 for it.
     */
    data class OptionInfo(
        val questionId: Int = -1,
        val answerId: Int,
        val answerName: String
    )
}
