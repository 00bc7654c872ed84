/*
 * Converts the DownloadVideoQuery response between JSON and its Kotlin data classes. Data reads
 * the optional "show" object and passes it to Show. Show reads __typename, rewinds the buffered
 * object and lets the MyDownloadVideo fragment adapter read the same fields again. Writing follows
 * the same path, so __typename and the fragment's fields end up in one JSON object.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.DownloadVideoQuery
import it.alvelix.loft.fragment.MyDownloadVideoImpl_ResponseAdapter

object DownloadVideoQuery_ResponseAdapter {
  object Data : Adapter<DownloadVideoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("show")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DownloadVideoQuery.Data {
      var show: DownloadVideoQuery.Show? = null
      while (true) {
        // selectName skips names not in RESPONSE_NAMES and returns -1 once no listed name remains,
        // which breaks the loop, so an absent "show" leaves the value null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object in memory, which is what lets Show call rewind.
          0 -> show =
              DownloadVideoQuery_ResponseAdapter.Show.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DownloadVideoQuery.Data(
        show = show
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DownloadVideoQuery.Data,
    ) {
      writer.name("show")
      DownloadVideoQuery_ResponseAdapter.Show.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.show)
    }
  }

  object Show : Adapter<DownloadVideoQuery.Show> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DownloadVideoQuery.Show {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding goes back to the start of the buffered object, so the fragment adapter sees
      // every field again, __typename included.
      reader.rewind()
      val myDownloadVideo =
          MyDownloadVideoImpl_ResponseAdapter.MyDownloadVideo.fromJson(reader, customScalarAdapters)

      // The !! throws if the object carried no __typename.
      return DownloadVideoQuery.Show(
        __typename = __typename!!,
        myDownloadVideo = myDownloadVideo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DownloadVideoQuery.Show,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the object that __typename was just written
      // to, without opening a new one.
      MyDownloadVideoImpl_ResponseAdapter.MyDownloadVideo.toJson(writer, customScalarAdapters,
          value.myDownloadVideo)
    }
  }
}
