/*
 * Uses the same encoding as the Malaysia create variant: Properties turns the
 * OutletInfoBodyMalaysia into a property-name-to-value map, and every entry goes into the
 * ParametersBuilder passed to invoke.
 */
package com.velsator.manage_dealer.data.repo

import com.velsator.core.network.append
import com.velsator.manage_dealer.domain.model.OutletInfoBodyMalaysia
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.properties.Properties

// Adds every serialized property of the body as a form parameter.
internal class OutletInfoBodyMalaysiaUpdateParameters(private val body: OutletInfoBodyMalaysia) :
    ((ParametersBuilder) -> Unit) {
    override fun invoke(builder: ParametersBuilder) {
        Properties
            .encodeToMap(OutletInfoBodyMalaysia.serializer(), body)
            .toList()
            .forEach {
                // Pairs are printed to standard output as they are added.
                println(it)
                builder.append(it.first, it.second)
            }
    }
}
