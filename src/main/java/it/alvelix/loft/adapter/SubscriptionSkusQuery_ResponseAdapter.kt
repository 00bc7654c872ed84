/*
 * Converts the JSON response of SubscriptionSkusQuery into its Kotlin Data model and back. Data
 * reads the top-level "me" and "subscriptionSkus" fields and passes each object to the Me or
 * SubscriptionSku adapter. SubscriptionSku reads its __typename, then rewinds the same buffered
 * object so MySkuImpl_ResponseAdapter.MySku can read the fragment fields from it. Each fromJson
 * collects values by their position in RESPONSE_NAMES, and each toJson writes the keys back in the
 * same order and nesting.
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
import it.alvelix.loft.SubscriptionSkusQuery
import it.alvelix.loft.fragment.MySkuImpl_ResponseAdapter

object SubscriptionSkusQuery_ResponseAdapter {
  object Data : Adapter<SubscriptionSkusQuery.Data> {
    /**
     * Order matters: selectName returns the index into this list, so 0 routes to me and 1 routes
     * to subscriptionSkus in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "me",
      "subscriptionSkus"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): SubscriptionSkusQuery.Data {
      // A key absent from the JSON leaves its variable null, which Data accepts because both of
      // its fields are nullable.
      var _me: SubscriptionSkusQuery.Me? = null
      var _subscriptionSkus: List<SubscriptionSkusQuery.SubscriptionSku?>? = null
      // Any selectName result other than 0 or 1 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Me is read without buffering because its adapter never rewinds, and a JSON null gives
          // a null me.
          0 -> _me = SubscriptionSkusQuery_ResponseAdapter.Me.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The adapters apply from the inside out: each element may be null, the array may be
          // null, and obj(true) buffers each non-null element so SubscriptionSku.fromJson can
          // rewind it.
          1 -> _subscriptionSkus = SubscriptionSkusQuery_ResponseAdapter.SubscriptionSku.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return SubscriptionSkusQuery.Data(
        me = _me,
        subscriptionSkus = _subscriptionSkus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionSkusQuery.Data
    ) {
      writer.name("me")
      SubscriptionSkusQuery_ResponseAdapter.Me.obj().nullable().toJson(writer,
          customScalarAdapters, value.me)
      writer.name("subscriptionSkus")
      SubscriptionSkusQuery_ResponseAdapter.SubscriptionSku.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.subscriptionSkus)
    }
  }

  object SubscriptionSku : Adapter<SubscriptionSkusQuery.SubscriptionSku> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): SubscriptionSkusQuery.SubscriptionSku {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This returns the reader to the start of the buffered element, so the fragment adapter sees
      // every key again, including those the loop passed over.
      reader.rewind()
      val mySku = MySkuImpl_ResponseAdapter.MySku.fromJson(reader, customScalarAdapters)

      // The !! throws if the element had no __typename, even when the fragment itself parsed.
      return SubscriptionSkusQuery.SubscriptionSku(
        __typename = __typename!!,
        mySku = mySku
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionSkusQuery.SubscriptionSku
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written here; the fragment's fields go into the same JSON object right after
      // __typename, mirroring how fromJson read them.
      MySkuImpl_ResponseAdapter.MySku.toJson(writer, customScalarAdapters, value.mySku)
    }
  }

  object Me : Adapter<SubscriptionSkusQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): SubscriptionSkusQuery.Me {
      var __typename: String? = null
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required, so a missing __typename or id makes a !! throw
      // NullPointerException instead of returning a partial Me.
      return SubscriptionSkusQuery.Me(
        __typename = __typename!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionSkusQuery.Me
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
