/*
 * Where one survey photo is kept on the server: its folder and file name.
 */
package com.norlavex.spro.survey.model

data class Path(val path: String)
