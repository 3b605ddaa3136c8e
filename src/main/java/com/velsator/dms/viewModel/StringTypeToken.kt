/*
 * Subclasses Gson's TypeToken so that the String type is kept for deserialization.
 */
package com.velsator.dms.viewModel

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
