/*
 * Holds an asset request state and an optional list of asset entries so they can be returned as
 * one pair.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.core.domain.RequestState
import com.velsator.manage_dealer.domain.model.Asset

private class AssetStatePairing(
    private val state: RequestState<Asset>,
    private val list: List<Asset.Data>?,
) {
    /**
     * The state is never null here, even though the pair's first type allows null.
     */
    operator fun invoke(): Pair<RequestState<Asset>?, List<Asset.Data>?> {
        return Pair(state, list)
    }
}
