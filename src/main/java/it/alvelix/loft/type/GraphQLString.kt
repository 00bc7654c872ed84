package it.alvelix.loft.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data, represented as UTF-8
 * character sequences. String types are most often used by GraphQL to
 * represent free-form human-readable text.
 */
class GraphQLString {
  companion object {
    /**
     * Binds the schema's built-in String scalar to kotlin.String; the name must match the schema
     * exactly.
     */
    val type: CustomScalarType = CustomScalarType(
          name = "String",
          className = "kotlin.String"
        )
  }
}
