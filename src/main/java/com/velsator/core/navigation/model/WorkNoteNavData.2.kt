/*
 * Builds a WorkNoteNavData by calling its constructor with no arguments.
 */
package com.velsator.core.navigation.model

fun emptyWorkNoteNavData() = WorkNoteNavData()
