/*
 * Holds an OutletInfoBody and, when invoked on a ParametersBuilder, flattens it into key-value
 * pairs and appends each one; unlike createOutletRequest, it sends the body's user fields as
 * given.
 */
package com.velsator.manage_outlet.data.repo

import com.velsator.core.network.append
import com.velsator.manage_outlet.domain.model.OutletInfoBody
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.properties.Properties

class UpdateOutletParameters(private val body: OutletInfoBody) : (ParametersBuilder) -> Unit {
    override fun invoke(parameters: ParametersBuilder) {
        Properties.encodeToMap(OutletInfoBody.serializer(), body)
            .toList()
            .forEach { pair ->
                println(pair)
                parameters.append(pair.first, pair.second)
            }
    }
}
