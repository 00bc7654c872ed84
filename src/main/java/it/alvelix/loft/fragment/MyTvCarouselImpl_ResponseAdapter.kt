/*
 * Converts carousel JSON to MyTvCarousel and back. MyTvCarousel's adapter reads the carousel's own
 * fields and hands each element of carousables to Carousable's adapter through a buffered object
 * wrapper. Carousable's adapter reads an element twice: first for __typename, then, for the types
 * Season, Series or Show, again from the start through MyTvPresentable's adapter. The buffering is
 * what lets that second pass rewind.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import it.alvelix.loft.type.CarouselTypeEnum
import it.alvelix.loft.type.adapter.CarouselTypeEnum_ResponseAdapter

object MyTvCarouselImpl_ResponseAdapter {
  object Carousable : Adapter<it.alvelix.loft.fragment.MyTvCarousel.Carousable> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvCarousel.Carousable {
      var __typename: String? = null
      var myTvPresentable: MyTvPresentable? = null
      // This first pass looks only for __typename and stops at any other result from selectName.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without __typename the possible-type check below cannot run, so a missing name fails early
      // with a clear message.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Example: a __typename of "Series" passes, so the same object is read again as
      // MyTvPresentable; a __typename of "Movie" fails and leaves myTvPresentable null.
      if (possibleTypes("Season", "Series", "Show").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding replays the object only because the obj(true) wrapping in MyTvCarousel's
        // adapter buffered it.
        reader.rewind()
        myTvPresentable = MyTvPresentableImpl_ResponseAdapter.MyTvPresentable.fromJson(reader, customScalarAdapters)
      }
      return it.alvelix.loft.fragment.MyTvCarousel.Carousable(
        __typename = __typename,
        myTvPresentable = myTvPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyTvCarousel.Carousable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null presentable writes nothing, and no key precedes a present one, so its fields go
      // into the same object as __typename.
      value.myTvPresentable?.let { MyTvPresentableImpl_ResponseAdapter.MyTvPresentable.toJson(writer, customScalarAdapters, it) }
    }
  }

  object MyTvCarousel : Adapter<it.alvelix.loft.fragment.MyTvCarousel> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "type",
      "title",
      "carousables"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvCarousel {
      var __typename: String? = null
      var id: String? = null
      var type: CarouselTypeEnum? = null
      var title: String? = null
      var carousables: List<it.alvelix.loft.fragment.MyTvCarousel.Carousable?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> type = CarouselTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each element so Carousable.fromJson can rewind it. A JSON null gives a
        // null list, and [null, {...}] gives a list whose first entry is null.
        4 -> carousables = Carousable.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename and id are asserted, so a missing one throws NullPointerException; type,
      // title and carousables stay null when absent.
      return it.alvelix.loft.fragment.MyTvCarousel(
        __typename = __typename!!,
        id = id!!,
        type = type,
        title = title,
        carousables = carousables
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyTvCarousel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      CarouselTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("carousables")
      // This is the same adapter chain fromJson uses, so nulls at both the list level and the
      // element level are written back as JSON null.
      Carousable.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.carousables)
    }
  }
}
