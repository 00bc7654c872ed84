/*
 * Converts the TvPageQuery response between JSON and Kotlin. Data reads the optional page object
 * through Page, which collects __typename and a nullable list of carousels. Each carousel element
 * goes through Page_carousel, which reads __typename, rewinds its buffered element and lets
 * MyTvCarouselImpl_ResponseAdapter.MyTvCarousel parse the fragment from it. The toJson methods
 * write the same keys in the same nesting, with carousel fragment fields placed inline beside
 * __typename.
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
import it.alvelix.loft.TvPageQuery
import it.alvelix.loft.fragment.MyTvCarouselImpl_ResponseAdapter

object TvPageQuery_ResponseAdapter {
  object Data : Adapter<TvPageQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "page"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): TvPageQuery.Data {
      var _page: TvPageQuery.Page? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Page is not buffered because it reads only its own listed keys and never rewinds; a
          // JSON null gives a null page.
          0 -> _page = TvPageQuery_ResponseAdapter.Page.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return TvPageQuery.Data(
        page = _page
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvPageQuery.Data
    ) {
      writer.name("page")
      TvPageQuery_ResponseAdapter.Page.obj().nullable().toJson(writer,
          customScalarAdapters, value.page)
    }
  }

  object Page : Adapter<TvPageQuery.Page> {
    /**
     * Index 0 is __typename and index 1 is page_carousels, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "page_carousels"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): TvPageQuery.Page {
      var __typename: String? = null
      var page_carousels: List<TvPageQuery.Page_carousel?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The adapters apply from the inside out: each element may be null, the array may be
          // null, and obj(true) buffers each non-null element for the rewind in Page_carousel.
          1 -> page_carousels = TvPageQuery_ResponseAdapter.Page_carousel.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Only __typename is required here; page_carousels stays null when its key is missing.
      return TvPageQuery.Page(
        __typename = __typename!!,
        page_carousels = page_carousels
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvPageQuery.Page
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("page_carousels")
      TvPageQuery_ResponseAdapter.Page_carousel.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.page_carousels)
    }
  }

  object Page_carousel : Adapter<TvPageQuery.Page_carousel> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): TvPageQuery.Page_carousel {
      var __typename: String? = null
      // Only __typename is matched here, and the carousel's other keys are left for the fragment
      // adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This moves back to the first key of the element, which works only because Page.fromJson
      // read it with obj(true).
      reader.rewind()
      val myTvCarousel = MyTvCarouselImpl_ResponseAdapter.MyTvCarousel.fromJson(reader, customScalarAdapters)

      // The !! throws if the element had no __typename.
      return TvPageQuery.Page_carousel(
        __typename = __typename!!,
        myTvCarousel = myTvCarousel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvPageQuery.Page_carousel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // This writes the fragment's fields into the same element object, so the output has
      // __typename followed by the carousel fields.
      MyTvCarouselImpl_ResponseAdapter.MyTvCarousel.toJson(writer, customScalarAdapters, value.myTvCarousel)
    }
  }
}
