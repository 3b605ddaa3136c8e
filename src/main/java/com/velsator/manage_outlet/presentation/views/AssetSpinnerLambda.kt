/*
 * Pairs an asset request state with a list of asset data entries, returning both unchanged as one
 * value.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.core.domain.RequestState
import com.velsator.manage_outlet.domain.model.Asset

class AssetSpinnerLambda {
    suspend operator fun invoke(
        assetState: RequestState<Asset>,
        assetList: List<Asset.Data>
    ): Pair<RequestState<Asset>, List<Asset.Data>> = Pair(assetState, assetList)
}
