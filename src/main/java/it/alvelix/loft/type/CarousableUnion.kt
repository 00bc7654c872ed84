/*
 * Declares the GraphQL union CarousableUnion, whose members are the Series and Show object types.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.UnionType

class CarousableUnion {
    companion object {
        val type: UnionType = UnionType(
            "CarousableUnion",
            Series.type,
            Show.type
        )
    }
}
