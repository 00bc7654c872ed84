/*
 * Binds the GraphQL Float scalar to kotlin.Double, so its values are handled as 64-bit doubles.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
    companion object {
        val type: CustomScalarType = CustomScalarType(
            name = "Float",
            className = "kotlin.Double"
        )
    }
}
