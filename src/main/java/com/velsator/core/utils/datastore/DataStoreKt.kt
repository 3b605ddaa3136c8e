/*
 * Exposes the application's store, resolved lazily on first access.
 */
package com.velsator.core.utils.datastore

import com.velsator.core.CoreApplication

val store by lazy { CoreApplication.application.store }
