/*
 * Holds a callback and an object, and calls one with the other when invoked.
 */
package com.velsator.core.utils.datastore

class ReadObjectCallback<T>(private val data: (obj: T?) -> Unit, private val obj: T?) {
    operator fun invoke() = data(obj)
}
