/*
 * Converts the category fragment between JSON and its Kotlin data class. Its own scalar fields are
 * read and written directly, while the carousel, shows and series objects go to nested adapters.
 * Each nested adapter reads only __typename, then rewinds the reader to the start of the same
 * object and lets a separate fragment adapter parse the rest, so those objects are wrapped with
 * obj(true) to buffer them first. Writing mirrors reading: fields go out in a fixed order, and
 * nested fragment fields are written into the same object after __typename.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MyCategoryImpl_ResponseAdapter {
  object MyCategory : Adapter<it.alvelix.loft.fragment.MyCategory> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * are keyed by those indices, so adding or reordering a name means changing the branches to
     * match.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "color", "carousel",
        "shows", "series")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyCategory {
      // Each field starts null so that a key absent from the JSON stays null; only __typename and
      // id are required when the result is built.
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var color: String? = null
      var carousel: it.alvelix.loft.fragment.MyCategory.Carousel? = null
      var shows: List<it.alvelix.loft.fragment.MyCategory.Show?>? = null
      var series: List<it.alvelix.loft.fragment.MyCategory.Series?>? = null

      // Reads keys until selectName gives an index not handled by the branches. JSON key order
      // does not matter, e.g. id arriving before __typename still fills both.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object so Carousel.fromJson can rewind within it; nullable()
          // turns a JSON null into a null carousel.
          4 -> carousel = Carousel.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // The outer nullable() allows the whole array to be null and the inner one allows each
          // element to be null, e.g. [null, {...}] yields a two-element list whose first entry is
          // null.
          5 -> shows =
              Show.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> series =
              Series.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! on __typename and id throws NullPointerException if the response lacked either or
      // had it null; the other fields simply stay null when absent.
      return it.alvelix.loft.fragment.MyCategory(
        __typename = __typename!!,
        id = id!!,
        title = title,
        color = color,
        carousel = carousel,
        shows = shows,
        series = series
      )
    }

    /**
     * Writes keys in the same order as RESPONSE_NAMES, using the same adapter chains as fromJson,
     * so a written value reads back with identical nesting and nullability.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyCategory
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)

      writer.name("carousel")
      Carousel.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.carousel)

      writer.name("shows")
      Show.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.shows)

      writer.name("series")
      Series.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.series)
    }
  }

  object Carousel : Adapter<it.alvelix.loft.fragment.MyCategory.Carousel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyCategory.Carousel {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding returns to the start of this object so the fragment adapter sees every key
      // again, including __typename. This only works because the caller wrapped this adapter with
      // obj(true); __typename itself is still taken from the first pass.
      reader.rewind()
      val myCarouselPlayable =
          MyCarouselPlayableImpl_ResponseAdapter.MyCarouselPlayable.fromJson(reader,
          customScalarAdapters)
      return it.alvelix.loft.fragment.MyCategory.Carousel(__typename!!, myCarouselPlayable)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyCategory.Carousel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No writer.name call comes first: the fragment adapter writes its own fields into the
      // current object, right after __typename.
      MyCarouselPlayableImpl_ResponseAdapter.MyCarouselPlayable.toJson(writer, customScalarAdapters,
          value.myCarouselPlayable)
    }
  }

  object Show : Adapter<it.alvelix.loft.fragment.MyCategory.Show> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyCategory.Show {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same two-pass read as Carousel: after collecting __typename, the buffered object is
      // rewound and parsed again as the presentable fragment.
      reader.rewind()
      val myPresentable =
          MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)
      return it.alvelix.loft.fragment.MyCategory.Show(__typename!!, myPresentable)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyCategory.Show
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters,
          value.myPresentable)
    }
  }

  object Series : Adapter<it.alvelix.loft.fragment.MyCategory.Series> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyCategory.Series {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Series reuses the presentable fragment adapter just as Show does, so both carry the same
      // fragment shape.
      reader.rewind()
      val myPresentable =
          MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)
      return it.alvelix.loft.fragment.MyCategory.Series(__typename!!, myPresentable)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyCategory.Series
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are merged into this object rather than nested under a key, matching how
      // fromJson read them from the same object.
      MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters,
          value.myPresentable)
    }
  }
}
