/*
 * Supplies the hosting activity's ViewModelStore, so view models obtained through it are shared
 * with the activity and its fragments.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment): Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return  fragment.requireActivity().viewModelStore
    }
}
