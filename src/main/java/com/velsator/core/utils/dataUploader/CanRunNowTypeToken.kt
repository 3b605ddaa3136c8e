/*
 * Gson TypeToken that carries Long for typed deserialization.
 */
package com.velsator.core.utils.dataUploader

import com.google.gson.reflect.TypeToken

class CanRunNowTypeToken : TypeToken<Long>()
