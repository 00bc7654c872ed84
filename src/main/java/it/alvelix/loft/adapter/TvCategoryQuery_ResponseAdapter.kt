/*
 * Maps the TvCategoryQuery response between JSON and its Kotlin types. Data reads the optional
 * "category" object and passes it to Category. Category takes __typename, rewinds, and lets
 * MyTvCategoryImpl_ResponseAdapter.MyTvCategory parse the fragment from that same object. The
 * toJson methods write the keys back in the same order, with the fragment fields placed inline.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.TvCategoryQuery
import it.alvelix.loft.fragment.MyTvCategoryImpl_ResponseAdapter

object TvCategoryQuery_ResponseAdapter {
  object Data : Adapter<TvCategoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "category"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): TvCategoryQuery.Data {
      var _category: TvCategoryQuery.Category? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the category object, and Category.fromJson depends on this to call
          // rewind; a JSON null yields a null category.
          0 -> _category = TvCategoryQuery_ResponseAdapter.Category.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return TvCategoryQuery.Data(
        category = _category
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvCategoryQuery.Data
    ) {
      writer.name("category")
      TvCategoryQuery_ResponseAdapter.Category.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.category)
    }
  }

  object Category : Adapter<TvCategoryQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): TvCategoryQuery.Category {
      var __typename: String? = null
      // Only __typename is matched here, and the category's other keys are left for the fragment
      // adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This moves the reader back to the first key of the object so the fragment adapter can read
      // all fields.
      reader.rewind()
      val myTvCategory = MyTvCategoryImpl_ResponseAdapter.MyTvCategory.fromJson(reader, customScalarAdapters)

      // The !! throws if __typename was missing, even when the fragment parsed.
      return TvCategoryQuery.Category(
        __typename = __typename!!,
        myTvCategory = myTvCategory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvCategoryQuery.Category
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written inline into the category object, with no enclosing name.
      MyTvCategoryImpl_ResponseAdapter.MyTvCategory.toJson(writer, customScalarAdapters, value.myTvCategory)
    }
  }
}
