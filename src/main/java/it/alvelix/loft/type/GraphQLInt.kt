/*
 * Binds the GraphQL Int scalar to kotlin.Int, a signed 32-bit Kotlin integer.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
    companion object {
        val type: CustomScalarType = CustomScalarType(
            name = "Int",
            className = "kotlin.Int"
        )
    }
}
