/*
 * Converts the response of ShowQuery between JSON and its Kotlin model, with one nullable "show"
 * object at the top level. Data finds "show" and decodes it with a buffered, nullable wrapper
 * around Show. Show reads "__typename", rewinds, and has the MyShow fragment adapter read the same
 * object; writing emits "__typename" and then the fragment's fields.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.ShowQuery
import it.alvelix.loft.fragment.MyShowImpl_ResponseAdapter

object ShowQuery_ResponseAdapter {
  object Data : Adapter<ShowQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "show",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShowQuery.Data {
      var show: ShowQuery.Show? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Show.fromJson rewinds the reader, which relies on the object being buffered by
          // obj(true) here.
          0 -> show = Show.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShowQuery.Data(
        show = show
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShowQuery.Data
    ) {
      writer.name("show")
      Show.obj(true).nullable().toJson(writer, customScalarAdapters, value.show)
    }
  }

  object Show : Adapter<ShowQuery.Show> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShowQuery.Show {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // myShow is read from the start of the same object, so it holds the fragment's view of the
      // fields next to __typename.
      val myShow = MyShowImpl_ResponseAdapter.MyShow.fromJson(reader, customScalarAdapters)
      return ShowQuery.Show(
        __typename = __typename!!,
        myShow = myShow
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShowQuery.Show
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MyShowImpl_ResponseAdapter.MyShow.toJson(writer, customScalarAdapters, value.myShow)
    }
  }
}
