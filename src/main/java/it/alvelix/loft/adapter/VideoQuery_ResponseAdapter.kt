/*
 * Converts the VideoQuery response between JSON and its model classes. Data reads the nullable
 * show object through a buffered obj(true) adapter. Show picks out __typename, rewinds the reader
 * and hands the same object to the MyVideo fragment adapter. On output it writes __typename
 * followed by the fragment's fields in one flat object.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.VideoQuery
import it.alvelix.loft.fragment.MyVideo
import it.alvelix.loft.fragment.MyVideoImpl_ResponseAdapter

object VideoQuery_ResponseAdapter {
  object Data : Adapter<VideoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "show"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoQuery.Data {
      var _show: VideoQuery.Show? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is what makes the reader.rewind in Show.fromJson possible. A JSON null for
          // show gives a null show without calling Show.
          0 -> _show = Show.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoQuery.Data(
        show = _show
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoQuery.Data
    ) {
      writer.name("show")
      Show.obj(true).nullable().toJson(writer, customScalarAdapters, value.show)
    }
  }

  object Show : Adapter<VideoQuery.Show> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoQuery.Show {
      var _typename_0: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This restarts at the first key of the show object so that MyVideo can read all of its
      // fields, including any the loop above moved past.
      reader.rewind()
      val _fragment: MyVideo =
          MyVideoImpl_ResponseAdapter.MyVideo.fromJson(reader, customScalarAdapters)
      // A show without __typename makes the !! throw, even though the fragment itself parsed.
      return VideoQuery.Show(
        __typename = _typename_0!!,
        myVideo = _fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoQuery.Show
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written directly into the show object, not under a nested key,
      // matching the flat layout that fromJson expects.
      MyVideoImpl_ResponseAdapter.MyVideo.toJson(writer, customScalarAdapters,
          value.myVideo)
    }
  }
}
