/*
 * Holds one notice board entry; every field has a default, so it can be built with no arguments.
 */
package com.norlavex.spro.noticeBoard.model

data class NoticeItem(
    var id: Int? = 0,
    var noticeTitle: String?="",
    var noticeShortDescription: String?="",
    var noticeBody: String?="",
    var image: String?="",
    var createdAt: String?="",
    var isVisibility: Boolean?=false,
    var isLike: Boolean?=false,
    var status: Int=0
)
