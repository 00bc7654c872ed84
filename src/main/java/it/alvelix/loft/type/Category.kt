/*
 * Declares the Category GraphQL object type and records that it implements ModelInterface.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Category {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            "Category"
        ).interfaces(listOf(
            ModelInterface.type)
            ).build()
    }
}
