package com.velsator.dms.view.outletAnalytics

import com.google.gson.reflect.TypeToken

/**
 * Вспомогательный класс для Gson, чтобы сообщить ему, как парсить `Boolean?`.
 */
class BooleanTypeToken : TypeToken<Boolean?>()
