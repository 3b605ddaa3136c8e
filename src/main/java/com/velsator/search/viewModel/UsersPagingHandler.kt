/*
 * Hands each page of nearby user data to the view model's live page holder.
 */
package com.velsator.search.viewModel

import androidx.paging.PagingData
import com.velsator.search.data.AroundUserPagingResponse

class UsersPagingHandler(private val viewModel: AroundMeViewModel) {
    suspend operator fun invoke(data: PagingData<AroundUserPagingResponse.Page.Data>) {
        // postValue may be called from a background thread, and if several pages arrive before
        // delivery only the last is observed.
        viewModel._usersLivePage.postValue(data)
    }
}
