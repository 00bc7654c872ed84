/*
 * Describes the Categories query, which takes no variables and fetches the categories list through
 * the MyShortCategory fragment. The runtime sends the document or id and parses the reply with
 * adapter() into Data. It uses rootField() for the selections under the Query root type.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.CategoriesQuery_ResponseAdapter
import it.alvelix.loft.fragment.MyShortCategory
import it.alvelix.loft.selections.CategoriesQuerySelections

class CategoriesQuery : Query<CategoriesQuery.Data> {
  /**
   * The query holds no state, so any two instances compare equal and share one hash code derived
   * from the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun adapter(): Adapter<Data> = CategoriesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  )
    .selections(CategoriesQuerySelections.__root)
    .build()

  /**
   * Both the list and each element may be null, so callers must handle a missing list and null
   * entries separately.
   */
  data class Data(
    val categories: List<Category?>?,
  ) : Query.Data

  /**
   * The fragment's selected fields are read through myShortCategory rather than being placed on
   * Category itself.
   */
  data class Category(
    val __typename: String,
    val myShortCategory: MyShortCategory,
  )

  companion object {
    const val OPERATION_ID: String =
        "b97d673ca9bdae921582606b7813299fc57fe499aa268550dd5df461a4f4502f"

    const val OPERATION_NAME: String = "Categories"

    /**
     * The fragment definition is appended after the query so the document sent to the server is
     * complete; category_poster is an alias for the asset field.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Categories { categories { __typename ...MyShortCategory } }  fragment MyShortCategory on Category { __typename id title color category_poster: asset(collection: DESKTOP_CATEGORY_POSTER) }"
  }
}
