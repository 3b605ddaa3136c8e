/*
 * Gson type token that captures Boolean, so generic code can deserialize a Boolean.
 */
package com.velsator.support_ticket.presentation.viewModel

import com.google.gson.reflect.TypeToken

class SupportTicketHomeViewModelIsBanglaEnableReadToken : TypeToken<Boolean>()
