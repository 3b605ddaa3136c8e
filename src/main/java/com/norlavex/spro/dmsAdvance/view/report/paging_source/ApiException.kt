/*
 * IOException subtype that carries only an API error message.
 */
package com.norlavex.spro.dmsAdvance.view.report.paging_source

import java.io.IOException

class ApiException(message: String) : IOException(message)
