/*
 * Flattens a DealerInfoBody into form fields for parameters(), which calls this object as its
 * builder; Properties maps each property name to its value.
 */
package com.velsator.manage_dealer.data.repo

import com.velsator.core.network.append
import com.velsator.manage_dealer.domain.model.DealerInfoBody
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.properties.Properties

// Adds every serialized property of the body as a form parameter.
internal class DealerInfoBodyCreateParameters(private val body: DealerInfoBody) :
    ((ParametersBuilder) -> Unit) {
    override fun invoke(builder: ParametersBuilder) {
        Properties
            .encodeToMap(DealerInfoBody.serializer(), body)
            .toList()
            .forEach {
                // Each pair is also printed to standard output.
                println(it)
                builder.append(it.first, it.second)
            }
    }
}
