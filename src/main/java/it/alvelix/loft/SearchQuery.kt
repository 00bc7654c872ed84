/*
 * Describes a GraphQL query named Search that takes one SearchFilterInput and returns a list of
 * items, each read through the MyPresentable fragment. An Apollo client uses the methods together:
 * name() and id() identify the operation, document() supplies the query text, serializeVariables
 * writes the filter through SearchQuery_VariablesAdapter, and adapter() turns the JSON reply into
 * Data. rootField() roots the SearchQuerySelections tree at "data".
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.SearchQuery_ResponseAdapter
import it.alvelix.loft.adapter.SearchQuery_VariablesAdapter
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.selections.SearchQuerySelections
import it.alvelix.loft.type.SearchFilterInput

/**
 * As a data class, equality follows the filter, so two SearchQuery objects built from equal
 * filters count as the same request.
 */
data class SearchQuery(
  val filter: SearchFilterInput,
) : Query<SearchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query text declares $filter as non-null, so the filter is written on every call.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SearchQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  ).selections(SearchQuerySelections.__root).build()

  /**
   * Both levels are nullable: the whole list may be null, and so may any single entry, so callers
   * must check each.
   */
  data class Data(
    val search: List<Search?>?,
  ) : Query.Data

  /**
   * __typename names the concrete type of each item; the fragment picks extra fields per type,
   * such as Show, Series or Season.
   */
  data class Search(
    val __typename: String,
    val myPresentable: MyPresentable,
  )

  companion object {
    const val OPERATION_ID: String =
        "3a939079d49970a18fa006305c5b8cf7a1a58548f3af5114b86e7e6277dd2634"

    const val OPERATION_NAME: String = "Search"

    /**
     * The ${'$'} form writes a literal dollar sign, so Kotlin does not read $filter as a string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query Search(${'$'}filter: SearchFilterInput!) { search(filter: ${'$'}filter) { __typename ...MyPresentable } }  fragment MyPresentable on PresentableInterface { __typename title abstract logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_tv_horizontal: asset(collection: SMARTTV_THUMB_HORIZONTAL) content_visibility ... on Show { id content_type series_id } ... on Series { id } ... on Season { id series { __typename id } } }"""
  }
}
