/*
 * Converts JSON to MySku and back for Apollo's GraphQL runtime. fromJson reads the name/value
 * pairs of an object that its caller opens and closes, stores each field by its index in
 * RESPONSE_NAMES, and builds MySku after the loop. toJson writes the same ten fields in the same
 * order, also without opening or closing the object. Scalars go through Apollo's built-in
 * adapters, and the two enums go through their own response adapters.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.alvelix.loft.type.SkuTypeEnum
import it.alvelix.loft.type.StoreEnum
import it.alvelix.loft.type.adapter.SkuTypeEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.StoreEnum_ResponseAdapter

object MySkuImpl_ResponseAdapter {
  object MySku : Adapter<it.alvelix.loft.fragment.MySku> {
    /**
     * selectName reports a field by its position in this list, and the branches in fromJson are
     * keyed to those positions, so reordering or inserting a name means renumbering them.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "sku",
      "title",
      "description",
      "price",
      "product_id",
      "store",
      "product_type",
      "enabled"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MySku {
      // Every field starts as null so that, after the loop, a field absent from the response can
      // still be detected.
      var __typename: String? = null
      var id: String? = null
      var sku: String? = null
      var title: String? = null
      var description: String? = null
      var price: String? = null
      var product_id: String? = null
      var store: StoreEnum? = null
      var product_type: SkuTypeEnum? = null
      var enabled: Boolean? = null
      while (true) {
        // selectName yields 0 to 9 for a listed name, and any other result ends the loop; if a
        // name appears twice, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        // Only description accepts a JSON null here; the other string fields use StringAdapter,
        // which expects a non-null string.
        4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> price = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> product_id = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> store = StoreEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
        8 -> product_type = SkuTypeEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
        9 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if that field never arrived, so a response without
      // price fails here rather than producing a partial MySku; a missing description simply stays
      // null.
      return it.alvelix.loft.fragment.MySku(
        __typename = __typename!!,
        id = id!!,
        sku = sku!!,
        title = title!!,
        description = description,
        price = price!!,
        product_id = product_id!!,
        store = store!!,
        product_type = product_type!!,
        enabled = enabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MySku
    ) {
      // Only names and values are written; the enclosing object braces come from the caller.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("price")
      StringAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("product_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.product_id)
      writer.name("store")
      StoreEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.store)
      writer.name("product_type")
      SkuTypeEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.product_type)
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }
}
