/*
 * Builds a Gson TypeToken for reified T through an anonymous subclass, so generic arguments
 * survive.
 */
package com.velsator.merchandise.presentation.view.fragments

import com.google.gson.reflect.TypeToken

public inline fun <reified T> ReadAsTypeToken() = object : TypeToken<T>() {}
