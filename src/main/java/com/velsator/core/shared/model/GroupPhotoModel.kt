/*
 * Pairs an image path with the company id and group id it belongs to.
 */
package com.velsator.core.shared.model

data class GroupPhotoModel(
    val companyId: Int,
    val groupId: Int,
    val imagePath: String
)
