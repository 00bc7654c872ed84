/*
 * Converts the PageQuery response between JSON and its Kotlin model, with one adapter object for
 * each level of nesting. Data reads an optional page. Page reads its type name and two optional
 * lists whose items may also be null. Each carousel item reads only its type name, then rewinds
 * and passes the same JSON object to a fragment adapter that fills in the rest. Items are wrapped
 * with obj(true) so they are buffered and can be rewound; Page never rewinds and uses plain obj().
 * Each toJson writes its keys in the same order as that adapter's RESPONSE_NAMES.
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

import it.alvelix.loft.PageQuery
import it.alvelix.loft.fragment.MyCarouselImpl_ResponseAdapter
import it.alvelix.loft.fragment.MyCarouselPlayableImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST",
    "REDUNDANT_PROJECTION")
public object PageQuery_ResponseAdapter {
  public object Data : Adapter<PageQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PageQuery.Data {
      var page: PageQuery.Page? = null
      while (true) {
        // selectName returns the index of the next key in RESPONSE_NAMES, and any other result
        // ends the loop. If the key never appears, page stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> page = Page.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PageQuery.Data(
          page = page
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PageQuery.Data,
    ) {
      writer.name("page")
      // When value.page is null, nullable() writes JSON null and the "page" key is kept.
      Page.obj().nullable().toJson(writer, customScalarAdapters, value.page)
    }

    /**
     * The position of each name must match the branch number in fromJson; index 0 here is branch 0
     * above.
     */
    val RESPONSE_NAMES: List<String> = listOf("page")
  }

  public object Page : Adapter<PageQuery.Page> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PageQuery.Page {
      var __typename: String? = null
      var hero_carousel: List<PageQuery.Hero_carousel?>? = null
      var page_carousels: List<PageQuery.Page_carousel?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: each item is a buffered object that may be null, and the
          // list around them may also be null. The buffering is what makes reader.rewind() in
          // Hero_carousel work.
          1 -> hero_carousel =
              Hero_carousel.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> page_carousels = Page_carousel.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename!! throws if the key was missing. Both lists may stay null.
      return PageQuery.Page(
          __typename = __typename!!,
          hero_carousel = hero_carousel,
          page_carousels = page_carousels
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PageQuery.Page,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("hero_carousel")
      // The same adapter chain as in fromJson, so a null list or a null item is written back as
      // JSON null.
      Hero_carousel.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.hero_carousel)
      writer.name("page_carousels")
      Page_carousel.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.page_carousels)
    }

    /**
     * Reordering these names would change which branch in fromJson handles each key.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "hero_carousel", "page_carousels")
  }

  public object Hero_carousel : Adapter<PageQuery.Hero_carousel> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PageQuery.Hero_carousel {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the buffered reader back to the first key of this object, so the fragment adapter
      // reads it from the start and not from where the loop stopped.
      reader.rewind()
      val myCarouselPlayable = MyCarouselPlayableImpl_ResponseAdapter.MyCarouselPlayable.fromJson(reader,
          customScalarAdapters)

      return PageQuery.Hero_carousel(
        __typename = __typename!!,
        myCarouselPlayable = myCarouselPlayable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PageQuery.Hero_carousel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, without a key
      // of its own; the surrounding braces come from the obj(true) wrapper.
      MyCarouselPlayableImpl_ResponseAdapter.MyCarouselPlayable.toJson(writer,
          customScalarAdapters, value.myCarouselPlayable)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  public object Page_carousel : Adapter<PageQuery.Page_carousel> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PageQuery.Page_carousel {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in Hero_carousel. It depends on Page wrapping each item with obj(true).
      reader.rewind()
      val myCarousel = MyCarouselImpl_ResponseAdapter.MyCarousel.fromJson(reader,
          customScalarAdapters)

      return PageQuery.Page_carousel(
        __typename = __typename!!,
        myCarousel = myCarousel
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PageQuery.Page_carousel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MyCarouselImpl_ResponseAdapter.MyCarousel.toJson(writer, customScalarAdapters,
          value.myCarousel)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
