/*
 * Models the JSON response for notes, which Gson maps from snake_case keys onto Kotlin properties
 * through @SerializedName. A response holds note types, each note type holds topics, and each
 * topic carries either a flat option list or a company, group and checkbox tree. Several var
 * properties with no annotation, such as isExpanded and selectedOption, are parsed only if the
 * JSON has a key with that exact property name. Otherwise they keep state that callers change
 * after parsing. Challenges become ChallengeModel values through the toChallengeList extension.
 */
package com.velsator.core.model

import com.google.gson.annotations.SerializedName

/**
 * quickNoteEnabled arrives as an Int while success is a Boolean, so callers must compare each one
 * by its own type. List fields default to empty, so when they are left at their defaults callers
 * can iterate them without null checks.
 */
data class NoteDto(
    @SerializedName("data")
    val data: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("quick_note_enable")
    val quickNoteEnabled: Int = 0,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("not_show")
    val notShowList: List<String> = emptyList(),
    @SerializedName("challenges")
    val challenges: List<ChallengeDTO> = emptyList()

) {

    data class ChallengeDTO(
        @SerializedName("challenge_id")
        val id: Int,
        @SerializedName("challenge_name")
        val name: String
    ) {
        companion object {
            /**
             * Declared inside the companion, so callers outside this class must import it to use
             * it. It keeps the list order and copies only id and name, and an empty list gives an
             * empty list.
             */
            fun List<ChallengeDTO>.toChallengeList(): List<ChallengeModel> {
                return map { dto ->
                    ChallengeModel(dto.id, dto.name)
                }
            }
        }
    }

    /**
     * The requirement and meeting flags are Ints, not Booleans. noteTypeName is typed Any? because
     * its JSON shape is left open, so consumers must check its type before use. JSON key "topics"
     * fills questions.
     */
    data class Data(
        @SerializedName("note_type_id")
        val noteTypeId: Int = 0,
        @SerializedName("ntpe_code")
        val noteTypeCode: String = "",
        @SerializedName("note_type_name")
        val noteTypeName: Any? = null,
        @SerializedName("note_type_desc")
        val noteTypeDesc: String = "",
        @SerializedName("is_outlet_required")
        var isOutletRequired: Int = 0,
        @SerializedName("is_dist_required")
        val isDistributorRequired: Int = 0,
        @SerializedName("is_meeting")
        val isMeeting: Int = 0,
        @SerializedName("req_status")
        val requirementStatus: Int = 0,
        @SerializedName("topics")
        val questions: List<Question> = emptyList(),
        var isExpanded: Boolean = false,

        @SerializedName("show_amount_box")
        var showAmntInputBox: Int = 0,
    ) {
        /**
         * JSON key "questions" fills options, while the outer "topics" key holds these objects, so
         * the two names are swapped between the JSON and the Kotlin code.
         */
        data class Question(
            @SerializedName("note_topic_id")
            val questionId: Int = 0,
            @SerializedName("note_topic_name")
            val questionName: String = "",
            @SerializedName("note_topic_type")
            var questionType: String = "",
            @SerializedName("questions")
            val options: List<Option> = emptyList(),
            @SerializedName("company_list")
            var companyList: List<Company> = emptyList(),
            @SerializedName("note_type_id")
            val noteTypeId: Int = 0,

            @SerializedName("note_type_name")
            val noteTypeName: String = "",
            var selectedOption: Option? = null
        ) {


            /**
             * Selection is carried twice, as isChecked (a Boolean) and isSelected (an Int from
             * "selected"), and code that writes one should keep the other consistent. skuAmount is
             * a nullable String, while factor is an Int that defaults to 0.
             */
            data class CheckBoxItem(
                @SerializedName("id")
                var id: Int,

                @SerializedName("acmp_id")
                var acmpId: Int,

                @SerializedName("slgp_id")
                var salesGroupId: Int,
                @SerializedName("sku_code")
                var skuCode: String,
                @SerializedName("sku_name")
                var name: String,
                @SerializedName("top_sku")
                var topSku: String,
                @SerializedName("isChecked")
                var isChecked: Boolean = false,
                @SerializedName("selected")
                var isSelected: Int = 0,
                @SerializedName("sku_image")
                var skuImage: String? = null,
                @SerializedName("lfcl_id")
                var lifeCycleID: Int? = null,

                @SerializedName("sku_amount")
                var skuAmount: String? = null,

                @SerializedName("isAmountShow")
                var isAmountShow: Boolean = false,

                @SerializedName("isImageMandatory")
                var isImageMandatory: Boolean = false,
                @SerializedName("isAmountMandatory")
                var isQtyMandatory: Boolean = false,

                @SerializedName("item_factor")
                var factor: Int = 0
            )


            /**
             * companyColor reads the "lfcl_id" key, which holds the same value as the checkbox
             * lifeCycleID.
             */
            data class Company(
                @SerializedName("id")
                val id: Int,
                @SerializedName("company_name")
                val name: String,
                @SerializedName("isExpanded")
                var isExpanded: Boolean = false,
                @SerializedName("groups")
                val groups: List<Group> = emptyList(),
                @SerializedName("lfcl_id")
                val companyColor: Int = 0
            )

            /**
             * checkboxes is a var, so a whole new list can be swapped in after parsing, and each
             * item's flags can be changed in place.
             */
            data class Group(
                @SerializedName("id")
                val id: Int,
                @SerializedName("group_name")
                val name: String,

                @SerializedName("isExpanded")
                var isExpanded: Boolean = false,
                @SerializedName("checkboxes")
                var checkboxes: List<CheckBoxItem> = emptyList(),

                @SerializedName("group_image")
                var groupImage: String? = null
            )

            /**
             * Because Option is a data class, == compares all four fields. For example, two
             * options with answerId 5 but selected values of 0 and 1 are not equal, which matters
             * when matching against selectedOption.
             */
            data class Option(
                @SerializedName("lfcl_id")
                val lifeCycleId: Int,
                @SerializedName("selected")
                val selected: Int,
                @SerializedName("note_questions_id")
                val answerId: Int = 0,
                @SerializedName("note_questions_name")
                val answerName: String = ""
            )
        }
    }

}
