/*
 * Holds a callback and calls it with null when invoked.
 */
package com.velsator.core.utils.datastore

class ReadObjectNullCallback<T : Any>(private val data: (obj: T?) -> Unit) {
    operator fun invoke() = data(null)
}
