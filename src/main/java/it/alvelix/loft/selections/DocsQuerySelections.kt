/*
 * Describes the documents query, which returns a nullable list of DocumentType objects and reads
 * the type enum and string content of each, with __typename always requested.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.alvelix.loft.type.DocumentType
import it.alvelix.loft.type.GraphQLString

object DocsQuerySelections {
  private val __documents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "type", 
      type = it.alvelix.loft.type.DocumentTypeEnum.type
    )
    .build(),
    CompiledField.Builder(
      name = "content", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Unlike the other arguments in these selections, document_types is a literal list rather than a
   * variable, so the four document kinds are fixed and this operation cannot request a different
   * set.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "documents", 
      type = DocumentType.type.list()
    )
    .arguments(listOf(
      CompiledArgument.Builder("document_types",
        listOf("HELP", "MANIFEST", "PRIVACYPOLICY", "TERMSCONDITIONS")
      ).build()
    ))
    .selections(__documents)
    .build()
  )
}
