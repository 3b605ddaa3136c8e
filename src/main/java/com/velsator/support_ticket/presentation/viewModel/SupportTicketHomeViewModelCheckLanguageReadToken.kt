/*
 * Gson type token that captures String, so generic code can deserialize a String.
 */
package com.velsator.support_ticket.presentation.viewModel

import com.google.gson.reflect.TypeToken

class SupportTicketHomeViewModelCheckLanguageReadToken : TypeToken<String>()
