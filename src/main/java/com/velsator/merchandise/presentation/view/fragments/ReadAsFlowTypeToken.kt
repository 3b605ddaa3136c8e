/*
 * Declares a generic subclass of Gson's TypeToken that adds no members.
 */
package com.velsator.merchandise.presentation.view.fragments

import com.google.gson.reflect.TypeToken

public class ReadAsTypeToken<T> : TypeToken<T>()
