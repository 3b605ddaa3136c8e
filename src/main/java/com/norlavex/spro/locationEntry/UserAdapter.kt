/*
 * The users found by the user search, each with name, staff id and designation; a tap hands the
 * user to the listener. AssignUserAdapter's rows with no one pre-selected.
 */
package com.norlavex.spro.locationEntry

import com.norlavex.spro.worknote.adapter.AssignUserAdapter

class UserAdapter : AssignUserAdapter(emptyList())
