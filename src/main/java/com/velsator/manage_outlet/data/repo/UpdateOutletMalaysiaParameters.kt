/*
 * Holds an OutletInfoBodyMalaysia and, when invoked on a ParametersBuilder, flattens it with
 * kotlinx Properties into key-value pairs and appends each one, leaving every field exactly as the
 * caller set it.
 */
package com.velsator.manage_outlet.data.repo

import com.velsator.core.network.append
import com.velsator.manage_outlet.domain.model.OutletInfoBodyMalaysia
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.properties.Properties

class UpdateOutletMalaysiaParameters(private val body: OutletInfoBodyMalaysia) : (ParametersBuilder) -> Unit {
    override fun invoke(parameters: ParametersBuilder) {
        Properties.encodeToMap(OutletInfoBodyMalaysia.serializer(), body)
            .toList()
            .forEach { pair ->
                println(pair)
                parameters.append(pair.first, pair.second)
            }
    }
}
