/*
 * Converts the category fragment between Apollo JSON readers and writers and the MyTvCategory
 * classes, with one adapter object per class. The top adapter reads scalars directly and passes
 * carousel, shows and series to the nested adapters through obj, nullable and list wrappers. Each
 * nested adapter reads only the type name, rewinds, and lets the matching fragment adapter read
 * the same object again. Writing mirrors reading, field by field.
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

object MyTvCategoryImpl_ResponseAdapter {
  object MyTvCategory : Adapter<it.alvelix.loft.fragment.MyTvCategory> {
    /**
     * Order matters: selectName returns the position of the matched name in this list, and the
     * when branches in fromJson depend on those positions.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "title",
      "color",
      "carousel",
      "shows",
      "series"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvCategory {
      // Every field starts null, so a field absent from the JSON stays null; only __typename and
      // id are forced non-null afterwards.
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var color: String? = null
      var carousel: it.alvelix.loft.fragment.MyTvCategory.Carousel? = null
      var shows: List<it.alvelix.loft.fragment.MyTvCategory.Show?>? = null
      var series: List<it.alvelix.loft.fragment.MyTvCategory.Series?>? = null

      while (true) {
        // Fields may arrive in any order; names not in the list are skipped, and -1 comes back
        // once the object has no fields left, which ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the carousel object so its adapter can rewind over it, and nullable
          // turns a JSON null into a null carousel.
          4 -> carousel = Carousel.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Both the list and its entries may be null: [{...}, null] gives a two-entry list whose
          // second entry is null, while "shows": null gives a null list.
          5 -> shows = Show.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> series = Series.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! calls throw if __typename or id never appeared, because the class declares both as
      // non-null.
      return it.alvelix.loft.fragment.MyTvCategory(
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
     * No beginObject or endObject is written here, so the caller must already have the object
     * open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyTvCategory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("carousel")
      // The nullable wrapper writes a null carousel as JSON null instead of leaving out the field.
      Carousel.obj(true).nullable().toJson(writer, customScalarAdapters, value.carousel)
      writer.name("shows")
      Show.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.shows)
      writer.name("series")
      Series.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.series)
    }
  }

  /**
   * Reads a carousel entry in two passes over one JSON object: first for its type name, then for
   * the carousel fragment.
   */
  object Carousel : Adapter<it.alvelix.loft.fragment.MyTvCategory.Carousel> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvCategory.Carousel {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without rewind, the fragment adapter would start at the end of the object and find no
      // fields; rewinding relies on the buffered reader that obj(true) supplies.
      reader.rewind()
      val myTvCarousel = MyTvCarouselImpl_ResponseAdapter.MyTvCarousel.fromJson(reader, customScalarAdapters)
      return it.alvelix.loft.fragment.MyTvCategory.Carousel(
        __typename = __typename!!,
        myTvCarousel = myTvCarousel
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyTvCategory.Carousel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same open object after __typename, so the
      // output is one flat object.
      MyTvCarouselImpl_ResponseAdapter.MyTvCarousel.toJson(writer, customScalarAdapters, value.myTvCarousel)
    }
  }

  /**
   * Uses the same two-pass reading as Carousel, but the second pass fills the presentable
   * fragment.
   */
  object Show : Adapter<it.alvelix.loft.fragment.MyTvCategory.Show> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvCategory.Show {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the object so the presentable adapter sees every field, including
      // the __typename already read above.
      reader.rewind()
      val myTvPresentable = MyTvPresentableImpl_ResponseAdapter.MyTvPresentable.fromJson(reader, customScalarAdapters)
      return it.alvelix.loft.fragment.MyTvCategory.Show(
        __typename = __typename!!,
        myTvPresentable = myTvPresentable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyTvCategory.Show) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MyTvPresentableImpl_ResponseAdapter.MyTvPresentable.toJson(writer, customScalarAdapters, value.myTvPresentable)
    }
  }

  /**
   * Works field for field like Show; only the wrapping class differs, so series and shows entries
   * decode in the same way.
   */
  object Series : Adapter<it.alvelix.loft.fragment.MyTvCategory.Series> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvCategory.Series {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Uses the same rewind as Show, since the presentable adapter must read the whole object
      // again.
      reader.rewind()
      val myTvPresentable = MyTvPresentableImpl_ResponseAdapter.MyTvPresentable.fromJson(reader, customScalarAdapters)
      return it.alvelix.loft.fragment.MyTvCategory.Series(
        __typename = __typename!!,
        myTvPresentable = myTvPresentable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyTvCategory.Series) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MyTvPresentableImpl_ResponseAdapter.MyTvPresentable.toJson(writer, customScalarAdapters, value.myTvPresentable)
    }
  }
}
