/*
 * Bundles the current asset request state with the asset list into one pair, so both can be passed
 * on as a single value.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.core.domain.RequestState
import com.velsator.manage_outlet.domain.model.Asset

internal class AssetSpinnerCombiner {
    operator fun invoke(
        assetState: RequestState<Asset>,
        assetList: List<Asset.Data>
    ): Pair<RequestState<Asset>, List<Asset.Data>> =
        assetState to assetList
}
