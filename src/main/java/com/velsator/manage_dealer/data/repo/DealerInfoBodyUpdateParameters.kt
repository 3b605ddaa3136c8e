/*
 * Produces the same form fields as the create variant: Properties maps each DealerInfoBody
 * property name to its value, and parameters() receives the object as its builder.
 */
package com.velsator.manage_dealer.data.repo

import com.velsator.core.network.append
import com.velsator.manage_dealer.domain.model.DealerInfoBody
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.properties.Properties

// Adds every serialized property of the body as a form parameter.
internal class DealerInfoBodyUpdateParameters(private val body: DealerInfoBody) :
    ((ParametersBuilder) -> Unit) {
    override fun invoke(builder: ParametersBuilder) {
        Properties
            .encodeToMap(DealerInfoBody.serializer(), body)
            .toList()
            .forEach {
                // Each pair is printed before it is appended.
                println(it)
                builder.append(it.first, it.second)
            }
    }
}
