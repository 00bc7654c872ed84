/*
 * Declares the DocumentType GraphQL object type by name only, with no interfaces.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class DocumentType {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            "DocumentType"
        ).build()
    }
}
