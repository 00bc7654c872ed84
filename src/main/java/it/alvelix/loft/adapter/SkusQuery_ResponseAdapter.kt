/*
 * Converts the JSON response of SkusQuery to and from its Kotlin model classes, with one stateless
 * singleton adapter per response object. Reading starts at Data, which hands each field to a child
 * adapter: Show nests Season, Season nests Series, and the four SKU list fields on Data, Show,
 * Season and Series each have their own SKU adapter. Every fromJson loops on selectName over its
 * RESPONSE_NAMES, keeps matches in local nullable variables, then builds the model, asserting the
 * required ones non-null. The SKU adapters read __typename, rewind the same object and let the
 * MySku fragment adapter read it again, which is why their list elements go through obj(true).
 * Every toJson writes its fields in a fixed order into an object the caller has already begun.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.SkusQuery
import it.alvelix.loft.fragment.MySkuImpl_ResponseAdapter
import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.ContentVisibilityEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.adapter.ContentTypeEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.ContentVisibilityEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.UnavailabilityMotivationEnum_ResponseAdapter

/**
 * The nested adapters hold no state besides their name lists, so each singleton can serve any
 * number of reads and writes.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SkusQuery_ResponseAdapter {
  /**
   * @return
   * SkusQuery.Data
   */
  public object Data : Adapter<SkusQuery.Data> {
    /**
     * selectName returns a position in this list, and each position must match the same number in
     * the when below, so a new field has to be appended here and given a branch with that index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("me", "show", "subscriptionSkus")

    /**
     * Fields may arrive in any order, because each pass of the loop handles whichever listed name
     * comes next; a field that never arrives keeps its initial null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SkusQuery.Data {
      var me: SkusQuery.Me? = null
      var show: SkusQuery.Show? = null
      var subscriptionSkus: List<SkusQuery.SubscriptionSku?>? = null

      // Any result without a branch ends the loop, which is how the end of the object stops
      // reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper lets a JSON null for me become a Kotlin null instead of
          // reaching the Me adapter.
          0 -> me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> show = Show.obj().nullable().fromJson(reader, customScalarAdapters)
          // The chain reads from the inside out: each element is a buffered object that may be
          // null, inside a list that may itself be null. For example [null, {...}] gives a
          // two-element list whose first entry is null, while a JSON null gives a null list.
          2 -> subscriptionSkus = SubscriptionSku.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Data asserts nothing, so an empty JSON object still produces a Data with all three fields
      // null.
      return SkusQuery.Data(
        me = me,
        show = show,
        subscriptionSkus = subscriptionSkus
      )
    }

    /**
     * Only field names and values are written here, with no beginObject or endObject, and all
     * three names are always written, with a JSON null for an absent value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SkusQuery.Data
    ) {
      writer.name("me")
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)

      writer.name("show")
      Show.obj().nullable().toJson(writer, customScalarAdapters, value.show)

      writer.name("subscriptionSkus")
      // Writing uses the same adapter chain as reading, so a list written here reads back with the
      // same shape and the same null entries.
      SubscriptionSku.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.subscriptionSkus)
    }
  }

  /**
   * @return
   * SkusQuery.Me
   */
  public object Me : Adapter<SkusQuery.Me> {
    /**
     * Both fields are required, so Me has no nullable wrapper on either string.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SkusQuery.Me {
      var __typename: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! assertions throw NullPointerException if __typename or id was missing from the
      // object. For example, {"id":"5"} ends the loop with __typename still null and fails here.
      return SkusQuery.Me(
        __typename = __typename!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SkusQuery.Me
    ) {
      // Null checks are not needed on write, because the Me model already holds both values as
      // non-null.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @return
   * SkusQuery.Season
   */
  public object Season : Adapter<SkusQuery.Season> {
    /**
     * These six names map to indices 0 through 5 below. Season is the level that links a show to
     * its series.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "content_visibility",
        "skus", "series")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SkusQuery.Season {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var content_visibility: ContentVisibilityEnum? = null
      var skus: List<SkusQuery.Sku1?>? = null
      var series: SkusQuery.Series? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // title is read with the nullable string adapter, so it is the one optional scalar in
          // Season, while skus and series are optional objects.
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> content_visibility = ContentVisibilityEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The SKU elements are buffered, because Sku1.fromJson calls rewind() and has to read
          // each element twice.
          4 -> skus = Sku1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Series is read with plain obj(), because the Series adapter reads each field once and
          // never rewinds.
          5 -> series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // content_visibility is read without nullable() yet still asserted here, so a Season whose
      // JSON lacks that field fails to parse.
      return SkusQuery.Season(
        __typename = __typename!!,
        id = id!!,
        title = title,
        content_visibility = content_visibility!!,
        skus = skus,
        series = series
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SkusQuery.Season
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("content_visibility")
      ContentVisibilityEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.content_visibility)

      writer.name("skus")
      Sku1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.skus)

      writer.name("series")
      Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)
    }
  }

  /**
   * @return
   * SkusQuery.Series
   */
  public object Series : Adapter<SkusQuery.Series> {
    /**
     * Series has no season or series field of its own, so the nesting Show → Season → Series ends
     * at this adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "content_visibility",
        "skus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SkusQuery.Series {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var content_visibility: ContentVisibilityEnum? = null
      var skus: List<SkusQuery.Sku2?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> content_visibility = ContentVisibilityEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Sku2 is a different SKU adapter from the ones Show and Season use, but it follows the
          // same buffering and rewinding steps.
          4 -> skus = Sku2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SkusQuery.Series(
        __typename = __typename!!,
        id = id!!,
        title = title,
        content_visibility = content_visibility!!,
        skus = skus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SkusQuery.Series
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("content_visibility")
      ContentVisibilityEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.content_visibility)

      writer.name("skus")
      Sku2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.skus)
    }
  }

  /**
   * @return
   * SkusQuery.Show
   */
  public object Show : Adapter<SkusQuery.Show> {
    /**
     * The eight names map to indices 0 through 7. Show is the only adapter here that reads
     * content_type and content_availability_error.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "content_type",
        "content_visibility", "content_availability_error", "skus", "season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SkusQuery.Show {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var content_type: ContentTypeEnum? = null
      var content_visibility: ContentVisibilityEnum? = null
      var content_availability_error: UnavailabilityMotivationEnum? = null
      var skus: List<SkusQuery.Sku?>? = null
      var season: SkusQuery.Season? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // content_type and content_availability_error are wrapped in nullable(), unlike
          // content_visibility, so JSON null is accepted for these two.
          3 -> content_type = ContentTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> content_visibility = ContentVisibilityEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> content_availability_error = UnavailabilityMotivationEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> skus = Sku.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> season = Season.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"__typename":"Show","id":"7","season":null} makes selectName match indices
      // 0, 1 and 7 and then end. title, content_type, content_availability_error, skus and season
      // stay null, but content_visibility is also null, so its assertion throws.
      return SkusQuery.Show(
        __typename = __typename!!,
        id = id!!,
        title = title,
        content_type = content_type,
        content_visibility = content_visibility!!,
        content_availability_error = content_availability_error,
        skus = skus,
        season = season
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, and a null optional value is written
     * as JSON null, not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SkusQuery.Show
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("content_type")
      ContentTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_type)

      writer.name("content_visibility")
      ContentVisibilityEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.content_visibility)

      writer.name("content_availability_error")
      UnavailabilityMotivationEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_availability_error)

      writer.name("skus")
      Sku.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.skus)

      writer.name("season")
      Season.obj().nullable().toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * @return
   * SkusQuery.Sku
   */
  public object Sku : Adapter<SkusQuery.Sku> {
    /**
     * Only __typename is listed, so every other field of the SKU object does not match a branch
     * here.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SkusQuery.Sku {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind() moves the reader back to the first field of the current object. This works
      // because the caller buffers each element with obj(true), so the MySku fragment adapter can
      // read the same fields from the start.
      reader.rewind()
      // The fragment adapter builds its own model from the whole object, and that model is stored
      // beside __typename instead of being merged into it.
      val mySku = MySkuImpl_ResponseAdapter.MySku.fromJson(reader, customScalarAdapters)

      return SkusQuery.Sku(
        __typename = __typename!!,
        mySku = mySku
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SkusQuery.Sku
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, so the
      // output stays flat and matches what fromJson reads back with rewind.
      MySkuImpl_ResponseAdapter.MySku.toJson(writer, customScalarAdapters, value.mySku)
    }
  }

  /**
   * @return
   * SkusQuery.Sku1
   */
  public object Sku1 : Adapter<SkusQuery.Sku1> {
    /**
     * Same steps as Sku, used for the skus list of a Season.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SkusQuery.Sku1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind, MySku would start reading at the end of the object and find none of
      // its fields.
      reader.rewind()
      val mySku = MySkuImpl_ResponseAdapter.MySku.fromJson(reader, customScalarAdapters)

      return SkusQuery.Sku1(
        __typename = __typename!!,
        mySku = mySku
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SkusQuery.Sku1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MySkuImpl_ResponseAdapter.MySku.toJson(writer, customScalarAdapters, value.mySku)
    }
  }

  /**
   * @return
   * SkusQuery.Sku2
   */
  public object Sku2 : Adapter<SkusQuery.Sku2> {
    /**
     * Same steps as Sku, used for the skus list of a Series.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SkusQuery.Sku2 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val mySku = MySkuImpl_ResponseAdapter.MySku.fromJson(reader, customScalarAdapters)

      return SkusQuery.Sku2(
        __typename = __typename!!,
        mySku = mySku
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SkusQuery.Sku2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MySkuImpl_ResponseAdapter.MySku.toJson(writer, customScalarAdapters, value.mySku)
    }
  }

  /**
   * @return
   * SkusQuery.SubscriptionSku
   */
  public object SubscriptionSku : Adapter<SkusQuery.SubscriptionSku> {
    /**
     * Same steps as Sku, used for the top-level subscriptionSkus list in Data.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SkusQuery.SubscriptionSku {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The same rewind is needed here because Data reads each SubscriptionSku element with
      // obj(true).
      reader.rewind()
      val mySku = MySkuImpl_ResponseAdapter.MySku.fromJson(reader, customScalarAdapters)

      return SkusQuery.SubscriptionSku(
        __typename = __typename!!,
        mySku = mySku
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SkusQuery.SubscriptionSku
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Because Data writes the enclosing object through obj(true), these fragment fields end up
      // in the same element as __typename.
      MySkuImpl_ResponseAdapter.MySku.toJson(writer, customScalarAdapters, value.mySku)
    }
  }
}
