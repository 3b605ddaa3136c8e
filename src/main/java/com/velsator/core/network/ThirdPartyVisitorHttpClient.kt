/*
 * Dagger qualifier that separates one HTTP client binding from others of the same type; BINARY
 * retention keeps it in class files.
 */
package com.velsator.core.network

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ThirdPartyVisitorHttpClient
