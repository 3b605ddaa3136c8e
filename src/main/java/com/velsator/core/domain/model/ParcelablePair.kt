/*
 * Turns a Kotlin Pair into the Parcelable PairParcelize, so that it can be kept in a
 * SavedStateHandle or a Bundle.
 */
package com.velsator.core.domain.model

fun <A, B> Pair<A, B>.toParcelablePair(): PairParcelize<A, B> = PairParcelize(first, second)
