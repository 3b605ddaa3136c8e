/*
 * Looks up a saved outlet by id through the fragment's repository.
 */
package com.norlavex.spro.mainManu

import com.velsator.core.roomDb.entity.SavedOutletEntity

internal fun MainMenuFragment.hasOutlet(outletId: Int): SavedOutletEntity? {
    return savedOutletRepo.getSavedOutletById(outletId)
}
