/*
 * Declares the GraphQL interface CorrelatableInterface by name, with no parent interfaces set on
 * the builder.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.InterfaceType

class CorrelatableInterface {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(
            name = "CorrelatableInterface"
        ).build()
    }
}
