/*
 * Reads and writes the response of SeriesQuery, whose data holds one nullable "series" object
 * rather than a list. Data picks out "series" and hands it to Series through a buffered, nullable
 * object adapter. Series takes "__typename", rewinds the reader and lets the MySeries fragment
 * adapter read the same object. Writing reverses this, putting "__typename" and the fragment's
 * fields into one object.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.SeriesQuery
import it.alvelix.loft.fragment.MySeriesImpl_ResponseAdapter

object SeriesQuery_ResponseAdapter {
  object Data : Adapter<SeriesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "series",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesQuery.Data {
      var series: SeriesQuery.Series? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the search queries, "series" is a single nullable object; if the key is absent
          // or null, series stays null in Data.
          0 -> series = Series.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SeriesQuery.Data(
        series = series
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SeriesQuery.Data
    ) {
      writer.name("series")
      Series.obj(true).nullable().toJson(writer, customScalarAdapters, value.series)
    }
  }

  object Series : Adapter<SeriesQuery.Series> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesQuery.Series {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val mySeries = MySeriesImpl_ResponseAdapter.MySeries.fromJson(reader, customScalarAdapters)
      return SeriesQuery.Series(
        __typename = __typename!!,
        mySeries = mySeries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SeriesQuery.Series
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No new object is opened here: the fragment's fields go into the object the obj wrapper
      // opened, after "__typename".
      MySeriesImpl_ResponseAdapter.MySeries.toJson(writer, customScalarAdapters, value.mySeries)
    }
  }
}
