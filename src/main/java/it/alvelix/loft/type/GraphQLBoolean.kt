/*
 * Binds the built-in GraphQL Boolean scalar to kotlin.Boolean for the Apollo runtime.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
    companion object {
        val type: CustomScalarType = CustomScalarType(
            name = "Boolean",
            className = "kotlin.Boolean"
        )
    }
}
