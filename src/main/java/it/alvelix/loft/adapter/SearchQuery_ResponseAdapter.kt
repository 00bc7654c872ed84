/*
 * Converts the JSON response of SearchQuery to and from its Kotlin model with Apollo adapters.
 * Data reads the top-level "search" field as a nullable list of nullable entries and passes each
 * entry to Search. Search reads "__typename" first, then rewinds the same buffered object so the
 * MyPresentable fragment adapter can read its own fields from it. Writing takes the same path in
 * reverse, with both parts of an entry written into one JSON object.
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
import it.alvelix.loft.SearchQuery
import it.alvelix.loft.fragment.MyPresentableImpl_ResponseAdapter

object SearchQuery_ResponseAdapter {
  object Data : Adapter<SearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "search",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Data {
      var search: List<SearchQuery.Search?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable allows "search": null, list() reads the array and the inner
          // nullable allows null entries, so [null, {...}] gives a list holding null and then a
          // Search; obj(true) buffers each entry so Search can rewind it.
          0 -> search = Search.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchQuery.Data(
        search = search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchQuery.Data
    ) {
      writer.name("search")
      Search.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  object Search : Adapter<SearchQuery.Search> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Search {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val myPresentable = MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)
      return SearchQuery.Search(
        __typename = __typename!!,
        myPresentable = myPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchQuery.Search
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters, value.myPresentable)
    }
  }
}
