/*
 * Maps the JSON response of SearchSuggestedQuery to its Kotlin model and back, using the same
 * layout as the search query but under the field "suggested". Data walks the top-level object and
 * decodes "suggested" as a nullable list whose entries may each be null. Each entry goes to
 * Suggested, which takes "__typename" and then reads the same object again through the
 * MyPresentable fragment adapter. On write, Data names the field and Suggested writes "__typename"
 * followed by the fragment's fields.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.SearchSuggestedQuery
import it.alvelix.loft.fragment.MyPresentableImpl_ResponseAdapter

object SearchSuggestedQuery_ResponseAdapter {
  object Data : Adapter<SearchSuggestedQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "suggested",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestedQuery.Data {
      var suggested: List<SearchSuggestedQuery.Suggested?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> suggested = Suggested.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchSuggestedQuery.Data(
        suggested = suggested
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestedQuery.Data
    ) {
      writer.name("suggested")
      Suggested.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.suggested)
    }
  }

  object Suggested : Adapter<SearchSuggestedQuery.Suggested> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestedQuery.Suggested {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind goes back to the start of the buffered object, so the fragment adapter sees every
      // field, including any passed while looking for "__typename".
      reader.rewind()
      val myPresentable = MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)
      // The !! throws a NullPointerException if the entry had no "__typename" field.
      return SearchSuggestedQuery.Suggested(
        __typename = __typename!!,
        myPresentable = myPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchSuggestedQuery.Suggested
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters, value.myPresentable)
    }
  }
}
