/*
 * Converts the DocsQuery response between JSON and Kotlin objects, in both directions. Data reads
 * "documents" as an optional list of optional entries. Document reads each entry's __typename,
 * type and content in a single pass, with no fragment and no rewind. The type field goes through
 * the DocumentTypeEnum adapter, and content goes through a nullable string adapter.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.DocsQuery
import it.alvelix.loft.type.DocumentTypeEnum
import it.alvelix.loft.type.adapter.DocumentTypeEnum_ResponseAdapter

object DocsQuery_ResponseAdapter {
  object Data : Adapter<DocsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("documents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DocsQuery.Data {
      var _documents: List<DocsQuery.Document?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() is unbuffered here because Document never rewinds. For example, [null] yields a
          // list holding one null entry, and a JSON null yields a null list.
          0 -> _documents = Document.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DocsQuery.Data(
        documents = _documents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DocsQuery.Data
    ) {
      writer.name("documents")
      Document.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.documents)
    }
  }

  object Document : Adapter<DocsQuery.Document> {
    /**
     * Positions in this list are the indices that selectName returns in fromJson: 0 is __typename,
     * 1 is type and 2 is content.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "type", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DocsQuery.Document {
      // Only __typename is required; type and content stay null when their fields are absent.
      var __typename: String? = null
      var type: DocumentTypeEnum? = null
      var content: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null type instead of passing it to the enum
          // adapter.
          1 -> type = DocumentTypeEnum_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws through !! when __typename never appeared, while a missing type or content is kept
      // as null.
      return DocsQuery.Document(
        __typename = __typename!!,
        type = type,
        content = content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DocsQuery.Document
    ) {
      // Writes all three fields in RESPONSE_NAMES order, null values included, so fromJson can
      // read the output back.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("type")
      DocumentTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("content")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
