/*
 * Converts the MyWatch fragment between JSON and its data class. MyWatch reads __typename,
 * percentage, seconds and show, handing show to the Show adapter through a buffered, nullable
 * wrapper. Show reads __typename, rewinds the buffered object and lets the MyPresentablePlayable
 * adapter read the same object again, so one JSON object fills both. toJson mirrors this, writing
 * Show's __typename and then the fragment's fields into the same object.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MyWatchImpl_ResponseAdapter {
  object MyWatch : Adapter<it.alvelix.loft.fragment.MyWatch> {
    /**
     * Indices here are the ones the when in fromJson matches on; reordering the list changes which
     * field each value lands in.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "percentage", "seconds", "show")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyWatch {
      var __typename: String? = null
      var percentage: Int? = null
      var seconds: Int? = null
      var show: it.alvelix.loft.fragment.MyWatch.Show? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> percentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> seconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object so Show.fromJson can rewind it.
          3 -> show = Show.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required; a missing one makes !! throw, while absent percentage,
      // seconds or show stay null.
      return it.alvelix.loft.fragment.MyWatch(
        __typename = __typename!!,
        percentage = percentage,
        seconds = seconds,
        show = show
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyWatch) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("percentage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.percentage)
      writer.name("seconds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seconds)
      writer.name("show")
      // show goes through the same buffered, nullable wrapper as in fromJson, so a null show is
      // written as JSON null.
      Show.obj(true).nullable().toJson(writer, customScalarAdapters, value.show)
    }
  }

  object Show : Adapter<it.alvelix.loft.fragment.MyWatch.Show> {
    /**
     * Only __typename is read by name here; the remaining keys are read by the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyWatch.Show {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same buffered object again from the start.
      reader.rewind()
      val myPresentablePlayable = MyPresentablePlayableImpl_ResponseAdapter.MyPresentablePlayable.fromJson(reader, customScalarAdapters)
      return it.alvelix.loft.fragment.MyWatch.Show(
        __typename = __typename!!,
        myPresentablePlayable = myPresentablePlayable
      )
    }

    /**
     * No object is opened here, so the fragment adapter's names land in the same JSON object after
     * __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyWatch.Show) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MyPresentablePlayableImpl_ResponseAdapter.MyPresentablePlayable.toJson(writer, customScalarAdapters, value.myPresentablePlayable)
    }
  }
}
