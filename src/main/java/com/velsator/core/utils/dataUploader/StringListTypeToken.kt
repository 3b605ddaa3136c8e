/*
 * Gson TypeToken that keeps List<String> despite generic type erasure.
 */
package com.velsator.core.utils.dataUploader

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
