/*
 * Captures String as a reflective Type that Gson's fromJson can use.
 */
package com.velsator.search.view

import com.google.gson.reflect.TypeToken

class AroundMeMainFragmentGsonTypeToken : TypeToken<String>()
