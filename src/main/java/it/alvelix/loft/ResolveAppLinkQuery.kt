/*
 * Runs one GraphQL query through the Apollo runtime that resolves a slug and a link type to a
 * Show, Series or Category, each identified by an id. serializeVariables writes both constructor
 * values as variables, and adapter() parses the response into Data. The result type is
 * polymorphic: the document asks for __typename plus one inline fragment per possible type. Each
 * fragment maps to its own nullable member of ResolveAppLink.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.ResolveAppLinkQuery_ResponseAdapter
import it.alvelix.loft.adapter.ResolveAppLinkQuery_VariablesAdapter
import it.alvelix.loft.selections.ResolveAppLinkQuerySelections
import it.alvelix.loft.type.AppLinkTypesEnum

/**
 * linkType is sent as the `$linkType` variable, which the document passes to the server argument
 * named `type`.
 */
data class ResolveAppLinkQuery(
  val slug: String,
  val linkType: AppLinkTypesEnum
) : Query<ResolveAppLinkQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ResolveAppLinkQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ResolveAppLinkQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  ).selections(ResolveAppLinkQuerySelections.__root).build()

  data class Data(
    val resolveAppLink: ResolveAppLink?
  ) : Query.Data

  /**
   * Each inline fragment in the document maps to one member here. For a Show result, onShow
   * carries its id while onSeries and onCategory stay null, so callers branch on which member is
   * set or on __typename.
   */
  data class ResolveAppLink(
    val __typename: String,
    val onShow: OnShow?,
    val onSeries: OnSeries?,
    val onCategory: OnCategory?
  )

  data class OnShow(
    val id: String
  )

  data class OnSeries(
    val id: String
  )

  data class OnCategory(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String = "c2a42295e3312418d104c90c7ccbecadc1c2f19a462940fbdb1da91a05a453ca"

    /**
     * Only `$slug` and `$linkType` are declared, both non-null, so they must match the names the
     * variables adapter writes.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ResolveAppLink(${"$"}slug: String!, ${"$"}linkType: AppLinkTypesEnum!) { resolveAppLink(slug: ${"$"}slug, type: ${"$"}linkType) { __typename ... on Show { id } ... on Series { id } ... on Category { id } } }"

    const val OPERATION_NAME: String = "ResolveAppLink"
  }
}
