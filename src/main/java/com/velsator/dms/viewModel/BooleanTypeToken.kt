/*
 * Subclasses Gson's TypeToken so that the Boolean type is kept for deserialization.
 */
package com.velsator.dms.viewModel

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>()
