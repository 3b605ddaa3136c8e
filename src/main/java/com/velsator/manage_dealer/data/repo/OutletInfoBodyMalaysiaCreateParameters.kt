/*
 * Flattens an OutletInfoBodyMalaysia into form fields: kotlinx Properties encodes it to a
 * name-to-value map, and parameters() takes an instance as the builder that receives each entry.
 */
package com.velsator.manage_dealer.data.repo

import com.velsator.core.network.append
import com.velsator.manage_dealer.domain.model.OutletInfoBodyMalaysia
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.properties.Properties

// Adds every serialized property of the body as a form parameter.
internal class OutletInfoBodyMalaysiaCreateParameters(private val body: OutletInfoBodyMalaysia) :
    ((ParametersBuilder) -> Unit) {
    override fun invoke(builder: ParametersBuilder) {
        Properties
            .encodeToMap(OutletInfoBodyMalaysia.serializer(), body)
            .toList()
            .forEach {
                // Each pair is printed before it is appended.
                println(it)
                builder.append(it.first, it.second)
            }
    }
}
