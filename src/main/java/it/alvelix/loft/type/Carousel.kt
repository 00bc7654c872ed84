/*
 * Declares the Carousel GraphQL object type and records that it implements ModelInterface.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Carousel {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            "Carousel"
        ).interfaces(listOf(
            ModelInterface.type)
            ).build()
    }
}
