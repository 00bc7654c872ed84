/*
 * Converts the CheckDownloadsQuery response between JSON and Kotlin objects, in both directions.
 * Data reads "shows" as an optional list whose entries may each be null, and it passes each
 * non-null entry to Show. Show reads __typename, rewinds, and hands the same object to the
 * MyDownloadItem fragment adapter, keeping both results.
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
import it.alvelix.loft.CheckDownloadsQuery
import it.alvelix.loft.fragment.MyDownloadItemImpl_ResponseAdapter

object CheckDownloadsQuery_ResponseAdapter {
  object Data : Adapter<CheckDownloadsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("shows")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckDownloadsQuery.Data {
      // Stays null when "shows" is absent or null in the response.
      var _shows: List<CheckDownloadsQuery.Show?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters wrap from the inside out: buffered Show object, nullable entry, list,
          // nullable list. So [null, {...}] gives a two-item list whose first item is null, and a
          // JSON null gives null for the whole list.
          0 -> _shows = Show.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CheckDownloadsQuery.Data(
        shows = _shows
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckDownloadsQuery.Data
    ) {
      writer.name("shows")
      Show.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.shows)
    }
  }

  object Show : Adapter<CheckDownloadsQuery.Show> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckDownloadsQuery.Show {
      // Set only if the object carries __typename; otherwise the !! below throws.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again.
      reader.rewind()
      // Runs on the rewound reader, so it starts again at the object's first field; the buffering
      // from obj(true) in Data is what makes this possible.
      val myDownloadItem = MyDownloadItemImpl_ResponseAdapter.MyDownloadItem.fromJson(reader,
          customScalarAdapters)
      return CheckDownloadsQuery.Show(
        __typename = __typename!!,
        myDownloadItem = myDownloadItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckDownloadsQuery.Show
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object that already holds __typename.
      MyDownloadItemImpl_ResponseAdapter.MyDownloadItem.toJson(writer, customScalarAdapters,
          value.myDownloadItem)
    }
  }
}
