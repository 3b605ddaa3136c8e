/*
 * Qualifier tagging the Default (CPU-bound) dispatcher binding.
 */
package com.velsator.core.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher
