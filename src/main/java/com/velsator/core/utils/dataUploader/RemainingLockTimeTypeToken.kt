/*
 * Gson TypeToken that keeps Long as the target type for deserialization.
 */
package com.velsator.core.utils.dataUploader

import com.google.gson.reflect.TypeToken

class RemainingLockTimeTypeToken: TypeToken<Long>()
