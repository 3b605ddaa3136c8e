/*
 * Holds one product issue report: its title, description and time, the image files and optional
 * video with their names, and the product, category and slgp details it concerns.
 */
package com.velsator.product_problem.domain

import java.io.File

data class IssueModel(
    val issue_id: Int,
    val dateTime: String,
    val issue_title: String,
    val issue_description: String,
    val images: List<File>,
    val image_name: List<String>,
    val video: File?,
    val video_name: String?,
    val product_id: Int,
    val product_category_id: Int,
    val product_name: String,
    val product_code: String,
    val product_category: String,
    val product_slgp_id: Int,
    val product_slgp_name: String,
    val product_slgp_code: String,
    val product_image: String?

)
