/*
 * Converts MyCarousel fragment data to and from JSON with Apollo adapters. The carousel adapter
 * reads fields by their position in RESPONSE_NAMES and hands each carousable to the Carousable
 * adapter through list and nullable wrappers. Carousable reads only __typename first. Then, for
 * the types Season, Series or Show, it rewinds and parses the same object again as MyPresentable.
 * toJson writes the fields back in a fixed order, and the presentable fields are merged into the
 * carousable's object.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import it.alvelix.loft.type.CarouselTypeEnum
import it.alvelix.loft.type.adapter.CarouselTypeEnum_ResponseAdapter

// @formatter:off
@Suppress("CheckReturnValue", "NAME_SHADOWING")
internal object MyCarouselImpl_ResponseAdapter {

  object MyCarousel : Adapter<it.alvelix.loft.fragment.MyCarousel> {
    /**
     * selectName returns the index in this list, so the order must match the branch numbers in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "type",
      "title",
      "carousables"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyCarousel {
      var __typename: String? = null
      var id: String? = null
      var type: CarouselTypeEnum? = null
      var title: String? = null
      var carousables: List<it.alvelix.loft.fragment.MyCarousel.Carousable?>? = null
      // The loop reads fields in any order and stops once selectName gives an index outside 0 to
      // 4.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = CarouselTypeEnum_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Reading outside in, this is a nullable list of nullable objects. obj(true) buffers
          // each element, which lets Carousable.fromJson rewind the reader.
          4 -> carousables =
              Carousable.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and id are required, and !! throws if the response lacked either one.
      return it.alvelix.loft.fragment.MyCarousel(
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
      value: it.alvelix.loft.fragment.MyCarousel
    ) {
      // The fields are written in the same order as RESPONSE_NAMES, with null written for absent
      // nullable values.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      CarouselTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("carousables")
      Carousable.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.carousables)
    }
  }

  object Carousable : Adapter<it.alvelix.loft.fragment.MyCarousel.Carousable>  {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyCarousel.Carousable {
      var __typename: String? = null
      // This stays null unless __typename names one of the presentable types checked below.
      var myPresentable: MyPresentable? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with an IllegalStateException, before any type test.
      check(__typename != null) {
        "__typename was not found"
      }
      // The condition holds when __typename is one of these three names, and it is evaluated with
      // the operation's variables and adapter context.
      if (possibleTypes("Season", "Series", "Show").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The rewind returns to the start of the buffered object, so the presentable adapter sees
        // every field, including __typename, from the beginning.
        reader.rewind()
        myPresentable = it.alvelix.loft.fragment.MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader,
            customScalarAdapters)
      }
      return it.alvelix.loft.fragment.MyCarousel.Carousable(
        __typename = __typename,
        myPresentable = myPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyCarousel.Carousable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The presentable's fields are written into the same JSON object right after __typename, and
      // only when they are present.
      if (value.myPresentable != null) {
        it.alvelix.loft.fragment.MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer,
            customScalarAdapters, value.myPresentable)
      }
    }
  }
}
