/*
 * Converts the JSON of a show object to and from the MyShow fragment model, with one Apollo
 * Adapter object per level: MyShow for the top object, and Category, Extra, Similar and Trailer
 * for its nested objects. Reading takes keys in whatever order they arrive and stores each in a
 * nullable local. Once no further key matches, it builds the model, passing nested values to the
 * child adapters through obj(), nullable() and list() wrappers. Writing emits keys in the fixed
 * RESPONSE_NAMES order, while Extra and Similar read __typename first, then rewind and let a
 * separate fragment adapter read the same object again when the type matches.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import it.alvelix.loft.type.ParentalControlEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.adapter.ParentalControlEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.UnavailabilityMotivationEnum_ResponseAdapter

public object MyShowImpl_ResponseAdapter {
  /**
   * Adapter for the top-level show. Its fromJson and toJson only read or write keys, so the caller
   * must open and close the surrounding object, for example through obj().
   */
  public object MyShow : Adapter<it.alvelix.loft.fragment.MyShow> {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match on, so inserting or reordering entries here shifts every branch after it.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "logo",
      "asset_vertical",
      "asset_horizontal",
      "asset_horizontal_tv",
      "title",
      "description",
      "parental_control",
      "presentable_tags",
      "liked_percentage",
      "protagonists",
      "production_year",
      "duration",
      "human_duration",
      "web_route",
      "categories",
      "content_availability_error",
      "extra",
      "similar",
      "trailer"
    )

    /**
     * Each matched key overwrites its local, so a key seen twice keeps its last value and a key
     * never seen stays null. Example: an object carrying only __typename and id yields a MyShow
     * with those two set and the other nineteen fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyShow {
      var __typename: String? = null
      var id: String? = null
      var logo: String? = null
      var asset_vertical: String? = null
      var asset_horizontal: String? = null
      var asset_horizontal_tv: String? = null
      var title: String? = null
      var description: String? = null
      var parental_control: ParentalControlEnum? = null
      var presentable_tags: String? = null
      var liked_percentage: Int? = null
      var protagonists: String? = null
      var production_year: String? = null
      var duration: Int? = null
      var human_duration: String? = null
      var web_route: String? = null
      var categories: List<it.alvelix.loft.fragment.MyShow.Category?>? = null
      var content_availability_error: UnavailabilityMotivationEnum? = null
      var extra: List<it.alvelix.loft.fragment.MyShow.Extra?>? = null
      var similar: List<it.alvelix.loft.fragment.MyShow.Similar?>? = null
      var trailer: it.alvelix.loft.fragment.MyShow.Trailer? = null

      // Loops until selectName returns a value outside 0..20, at which point the else branch
      // leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename and id use the non-null StringAdapter, while the other scalars use nullable
          // adapters that accept a JSON null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> asset_vertical = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> asset_horizontal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> asset_horizontal_tv = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps the enum adapter so that a JSON null becomes a null parental_control
          // instead of reaching the enum adapter.
          8 -> parental_control = ParentalControlEnum_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          9 -> presentable_tags = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> liked_percentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> protagonists = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> production_year = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> human_duration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> web_route = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: obj() reads one Category object, nullable() allows a null
          // element, list() reads an array of them, and the outer nullable() allows the whole
          // array to be null. The result can therefore be null, empty, or hold null entries.
          16 -> categories = Category.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          17 -> content_availability_error =
              UnavailabilityMotivationEnum_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers each element, which Extra.fromJson relies on because it calls
          // reader.rewind() to read the same object a second time. Category and Trailer never
          // rewind and use plain obj().
          18 -> extra = Extra.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          19 -> similar = Similar.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // trailer is a single object rather than an array, so it has no list() step.
          20 -> trailer = Trailer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! on __typename and id throws a NullPointerException when either key never appeared,
      // so a show without them fails as a whole rather than being built partly.
      return it.alvelix.loft.fragment.MyShow(
        __typename = __typename!!,
        id = id!!,
        logo = logo,
        asset_vertical = asset_vertical,
        asset_horizontal = asset_horizontal,
        asset_horizontal_tv = asset_horizontal_tv,
        title = title,
        description = description,
        parental_control = parental_control,
        presentable_tags = presentable_tags,
        liked_percentage = liked_percentage,
        protagonists = protagonists,
        production_year = production_year,
        duration = duration,
        human_duration = human_duration,
        web_route = web_route,
        categories = categories,
        content_availability_error = content_availability_error,
        extra = extra,
        similar = similar,
        trailer = trailer
      )
    }

    /**
     * Writes all 21 keys in the same order as RESPONSE_NAMES, including those whose value is null,
     * so the output carries every key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyShow
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)

      writer.name("asset_vertical")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_vertical)

      writer.name("asset_horizontal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal)

      writer.name("asset_horizontal_tv")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal_tv)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("parental_control")
      ParentalControlEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.parental_control)

      writer.name("presentable_tags")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.presentable_tags)

      writer.name("liked_percentage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.liked_percentage)

      writer.name("protagonists")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.protagonists)

      writer.name("production_year")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.production_year)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("human_duration")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.human_duration)

      writer.name("web_route")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.web_route)

      writer.name("categories")
      // Uses the same wrapper chain as fromJson, so a value that was read is written back in the
      // same shape; the obj(true) chains for extra and similar likewise match their reading side.
      Category.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.categories)

      writer.name("content_availability_error")
      UnavailabilityMotivationEnum_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.content_availability_error)

      writer.name("extra")
      Extra.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.extra)

      writer.name("similar")
      Similar.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.similar)

      writer.name("trailer")
      Trailer.obj().nullable().toJson(writer, customScalarAdapters, value.trailer)
    }
  }

  /**
   * Adapter for one element of categories, where only __typename is required and title and color
   * may be absent or null.
   */
  public object Category : Adapter<it.alvelix.loft.fragment.MyShow.Category> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "title",
      "color"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyShow.Category {
      var __typename: String? = null
      var title: String? = null
      var color: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws when __typename was missing, and that failure aborts the whole categories
      // list.
      return it.alvelix.loft.fragment.MyShow.Category(
        __typename = __typename!!,
        title = title,
        color = color
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyShow.Category
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
  }

  /**
   * Adapter for one element of extra, which splits the element into its __typename and an optional
   * MyPresentablePlayable fragment read from the same JSON object.
   */
  public object Extra : Adapter<it.alvelix.loft.fragment.MyShow.Extra> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyShow.Extra {
      var __typename: String? = null
      // Stays null unless the type check below matches.
      var myPresentablePlayable: MyPresentablePlayable? = null

      // RESPONSE_NAMES holds only __typename, so this loop looks for that one name; the rest of
      // the object is left to the fragment adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the !! used elsewhere, a missing __typename here throws an IllegalStateException
      // with this message. The check also lets __typename be used as a non-null String below.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment fields are read again from the start of the object when the type matches
      if (possibleTypes("Season", "Series", "Show").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // rewind() returns the reader to the start of this element's object so the fragment
        // adapter sees all of its keys, including __typename. Example: with __typename "Series"
        // the fragment is read, while a type outside Season, Series and Show leaves
        // myPresentablePlayable null and keeps only __typename.
        reader.rewind()
        myPresentablePlayable = MyPresentablePlayableImpl_ResponseAdapter.MyPresentablePlayable.fromJson(reader,
                customScalarAdapters)
      }

      return it.alvelix.loft.fragment.MyShow.Extra(
        __typename = __typename,
        myPresentablePlayable = myPresentablePlayable
      )
    }

    /**
     * Writes __typename first and then, when the fragment is present, lets the fragment adapter
     * write its keys into the same object with no name of its own. The output is therefore one
     * flat object rather than a nested one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyShow.Extra
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment adds no keys, so the written object holds only __typename.
      if (value.myPresentablePlayable != null) {
        MyPresentablePlayableImpl_ResponseAdapter.MyPresentablePlayable.toJson(writer,
            customScalarAdapters, value.myPresentablePlayable)
      }
    }
  }

  /**
   * Adapter for one element of similar, using the same two-pass scheme as Extra, with the
   * MyPresentable fragment and the same three types: Season, Series and Show.
   */
  public object Similar : Adapter<it.alvelix.loft.fragment.MyShow.Similar> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyShow.Similar {
      var __typename: String? = null
      var myPresentable: MyPresentable? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with an IllegalStateException when the element has no __typename, before any rewind
      // happens.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment fields are read again from the start of the object when the type matches
      if (possibleTypes("Season", "Series", "Show").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // This rewind relies on the buffered reader that obj(true) sets up for similar in MyShow.
        reader.rewind()
        myPresentable = MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader,
                customScalarAdapters)
      }

      return it.alvelix.loft.fragment.MyShow.Similar(
        __typename = __typename,
        myPresentable = myPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyShow.Similar
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When the fragment is null, only __typename is written.
      if (value.myPresentable != null) {
        MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters,
            value.myPresentable)
      }
    }
  }

  /**
   * Adapter for the single trailer object, where __typename and id are required and
   * content_availability_error may be null.
   */
  public object Trailer : Adapter<it.alvelix.loft.fragment.MyShow.Trailer> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "content_availability_error"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyShow.Trailer {
      var __typename: String? = null
      var id: String? = null
      var content_availability_error: UnavailabilityMotivationEnum? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> content_availability_error =
              UnavailabilityMotivationEnum_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The !! throws a NullPointerException when __typename or id is absent. Because MyShow reads
      // trailer through nullable(), a JSON null trailer becomes null without reaching this code,
      // but a trailer object missing id still fails the whole show.
      return it.alvelix.loft.fragment.MyShow.Trailer(
        __typename = __typename!!,
        id = id!!,
        content_availability_error = content_availability_error
      )
    }

    /**
     * Writes the three keys in RESPONSE_NAMES order, emitting a JSON null when
     * content_availability_error is absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyShow.Trailer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("content_availability_error")
      UnavailabilityMotivationEnum_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.content_availability_error)
    }
  }
}
