/*
 * Converts the CategoryQuery response between JSON and its Kotlin classes, in both directions.
 * Data handles the top-level object and passes its single "category" field to Category through a
 * buffered, nullable object adapter. Category reads __typename first, then rewinds so the
 * MyCategory fragment adapter parses the same object again, and it stores both results.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.CategoryQuery
import it.alvelix.loft.fragment.MyCategoryImpl_ResponseAdapter

object CategoryQuery_ResponseAdapter {
  object Data : Adapter<CategoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryQuery.Data {
      // Stays null when "category" is absent, and the nullable adapter also gives null for a JSON
      // null.
      var _category: CategoryQuery.Category? = null
      while (true) {
        // Index 0 is "category"; any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object, which lets the rewind inside Category.fromJson replay
          // it.
          0 -> _category = Category.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.Data(
        category = _category
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategoryQuery.Data
    ) {
      writer.name("category")
      Category.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.category)
    }
  }

  object Category : Adapter<CategoryQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryQuery.Category {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again.
      reader.rewind()
      // Relies on Data reading this object through the buffered obj(true) form, so the rewound
      // reader can be read a second time.
      val myCategory = MyCategoryImpl_ResponseAdapter.MyCategory.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws when the object had no __typename field, so that field is required.
      return CategoryQuery.Category(
        __typename = __typename!!,
        myCategory = myCategory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategoryQuery.Category
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The enclosing obj() adapter opens and closes the JSON object, so the fragment's fields
      // land in the same object, right after __typename.
      MyCategoryImpl_ResponseAdapter.MyCategory.toJson(writer, customScalarAdapters,
          value.myCategory)
    }
  }
}
