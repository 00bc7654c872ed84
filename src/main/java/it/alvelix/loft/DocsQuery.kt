/*
 * Describes the Docs query, which has no variables and fetches help, manifest, privacy policy and
 * terms documents in one request. The response adapter reads the documents list into Data and
 * Document values, and equality depends on the class alone because instances hold no state.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.DocsQuery_ResponseAdapter
import it.alvelix.loft.selections.DocsQuerySelections
import it.alvelix.loft.type.DocumentTypeEnum

class DocsQuery : Query<DocsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = DocsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // This operation has no variables
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", it.alvelix.loft.type.Query.type)
          .selections(DocsQuerySelections.__root).build()

  data class Data(
    val documents: List<Document?>?,
  ) : Query.Data

  data class Document(
    val __typename: String,
    val type: DocumentTypeEnum?,
    val content: String?,
  )

  override fun equals(other: Any?) = other != null && this::class == other::class

  override fun hashCode() = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "9cf74ea80628593e3e8eb89b07f26b0923ddb732761247347f0e0795b850b066"

    val OPERATION_DOCUMENT: String
      get() = "query Docs { documents(document_types: [HELP,MANIFEST,PRIVACYPOLICY,TERMSCONDITIONS]) { __typename type content } }"

    const val OPERATION_NAME: String = "Docs"
  }
}
