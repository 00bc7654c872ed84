/*
 * Describes one GraphQL query that fetches a single show by its id and turns the response into
 * typed Kotlin objects. The constructor's id is the only variable: serializeVariables passes this
 * instance to the variables adapter, which writes it as JSON. adapter() supplies the parser that
 * reads the response "data" object into Data. rootField() links the schema's Query type to the
 * generated selection tree.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.ShowQuery_ResponseAdapter
import it.alvelix.loft.adapter.ShowQuery_VariablesAdapter
import it.alvelix.loft.fragment.MyShow
import it.alvelix.loft.selections.ShowQuerySelections

/**
 * id fills the required $id variable, and because this is a data class, two queries built with the
 * same id compare equal.
 */
data class ShowQuery(
  val id: String,
) : Query<ShowQuery.Data> {
  /**
   * show is nullable, so a null show in the response gives a Data whose show is null rather than a
   * parsing failure.
   */
  data class Data(
    val show: Show?,
  ) : Query.Data

  /**
   * myShow is non-null, so whenever a show is present the response adapter must build the MyShow
   * fragment fields alongside __typename.
   */
  data class Show(
    val __typename: String,
    val myShow: MyShow,
  )

  companion object {
    /**
     * Returned by id() as this operation's identifier; keep it matched with OPERATION_DOCUMENT
     * when the query text changes.
     */
    const val OPERATION_ID: String = "4b17ac7834e72b3b252ccd9dbbd78769bcec4ff7993f6072ae1b2979c51b11e5"

    /**
     * Query text returned by document(): the Show query plus three fragments. MyShow is used
     * directly, and MyPresentablePlayable and MyPresentable are reached through the extra and
     * similar correlated lists. Aliases such as logo and asset_vertical request the same asset
     * field with different collection arguments under distinct names. ${'$'} puts a literal dollar
     * sign in the string, because a plain $ would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String = "query Show(${'$'}id: ID!) { show(id: ${'$'}id) { __typename ...MyShow } }  fragment MyPresentablePlayable on PresentableInterface { __typename title logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_horizontal_tv: asset(collection: SMARTTV_THUMB_HORIZONTAL) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) asset_hero_horizontal: asset(collection: MOBILE_POSTER_TABLET) asset_hero_vertical: asset(collection: MOBILE_POSTER_SMARTPHONE) asset_category_horizontal: asset(collection: MOBILE_CATEGORY_POSTER_TABLET) asset_category_vertical: asset(collection: MOBILE_CATEGORY_POSTER_SMARTPHONE) abstract description categories { __typename title color } trailer { __typename id content_availability_error } ... on Show { id content_availability_error liked_percentage content_type series_id season { __typename series { __typename logo: asset(collection: LOGO) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) } } } ... on Series { id liked_percentage suggested_episode { __typename id content_availability_error } } }  fragment MyPresentable on PresentableInterface { __typename title abstract logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_tv_horizontal: asset(collection: SMARTTV_THUMB_HORIZONTAL) content_visibility ... on Show { id content_type series_id } ... on Series { id } ... on Season { id series { __typename id } } }  fragment MyShow on Show { __typename id logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_POSTER_SMARTPHONE) asset_horizontal: asset(collection: MOBILE_POSTER_TABLET) asset_horizontal_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) title description parental_control presentable_tags liked_percentage protagonists production_year duration human_duration web_route categories { __typename title color } content_availability_error extra: correlated(correlatable_type: EXTRA) { __typename ...MyPresentablePlayable } similar: correlated(correlatable_type: SIMILAR) { __typename ...MyPresentable } trailer { __typename id content_availability_error } }"

    const val OPERATION_NAME: String = "Show"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter reads id from this instance and writes it to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ShowQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = ShowQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query, and it carries this query's
   * whole selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
  name = "data" 
  , type = it.alvelix.loft.type.Query.type 
  ).selections(ShowQuerySelections.__root).build()
}
