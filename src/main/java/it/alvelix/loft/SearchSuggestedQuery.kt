/*
 * Describes a GraphQL query named SearchSuggested that takes no input and fetches a list of
 * suggested items, each read through the MyPresentable fragment. id(), name() and document()
 * supply its fixed identity and text, adapter() parses the reply into Data through
 * SearchSuggestedQuery_ResponseAdapter, and rootField() roots the SearchSuggestedQuerySelections
 * tree at "data".
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.SearchSuggestedQuery_ResponseAdapter
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.selections.SearchSuggestedQuerySelections

/**
 * With no properties to compare, equals and hashCode treat every instance as equal, so two
 * separately built SearchSuggestedQuery objects match in a set or as a map key.
 */
class SearchSuggestedQuery : Query<SearchSuggestedQuery.Data> {
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // The query takes no variables, so nothing is written.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun adapter(): Adapter<Data> = SearchSuggestedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  ).selections(SearchSuggestedQuerySelections.__root).build()

  /**
   * The list may be null, and any entry in it may be null as well.
   */
  data class Data(
    val suggested: List<Suggested?>?,
  ) : Query.Data

  /**
   * myPresentable carries the fragment fields; which ones are filled depends on the concrete type
   * named by __typename.
   */
  data class Suggested(
    val __typename: String,
    val myPresentable: MyPresentable,
  )

  companion object {
    const val OPERATION_ID: String =
        "265ff375d48b791e995b7e2d362e780f64e7adb971679f9c16b1a62e1340d378"

    const val OPERATION_NAME: String = "SearchSuggested"

    /**
     * The text repeats the MyPresentable fragment after the query, because a query string must
     * carry every fragment it spreads.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query SearchSuggested { suggested { __typename ...MyPresentable } }  fragment MyPresentable on PresentableInterface { __typename title abstract logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_tv_horizontal: asset(collection: SMARTTV_THUMB_HORIZONTAL) content_visibility ... on Show { id content_type series_id } ... on Series { id } ... on Season { id series { __typename id } } }"""
  }
}
