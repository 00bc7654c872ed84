/*
 * Describes a GraphQL query named Series that fetches one series by its ID and reads it through
 * the MySeries fragment. Apollo calls serializeVariables to send the id through
 * SeriesQuery_VariablesAdapter, adapter() to parse the reply into Data, and rootField() to root
 * the SeriesQuerySelections tree at "data". The query text bundles four fragments. MySeries
 * spreads MyPresentablePlayable for extra items, MyPresentable for similar items and MyEpisode for
 * the shows of each season.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.SeriesQuery_ResponseAdapter
import it.alvelix.loft.adapter.SeriesQuery_VariablesAdapter
import it.alvelix.loft.fragment.MySeries
import it.alvelix.loft.selections.SeriesQuerySelections

/**
 * The id is a Kotlin String but is declared as ID! in the query text; as a data class,
 * SeriesQuery("a") equals any other SeriesQuery("a").
 */
data class SeriesQuery(
  val id: String,
) : Query<SeriesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the id as the single variable the query text declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SeriesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SeriesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  ).selections(SeriesQuerySelections.__root).build()

  /**
   * series is null whenever the reply's series field is null, so callers must check it before
   * reading mySeries.
   */
  data class Data(
    val series: Series?,
  ) : Query.Data

  /**
   * __typename names the concrete type; mySeries holds the fields selected by the MySeries
   * fragment.
   */
  data class Series(
    val __typename: String,
    val mySeries: MySeries,
  )

  companion object {
    const val OPERATION_ID: String =
        "1bbdd8bcb258926c7dc4937c1a93288b4687869038103534d8481ed6294fc403"

    const val OPERATION_NAME: String = "Series"

    /**
     * Aliases let one field be fetched several times with different arguments. For example, extra
     * and similar both query correlated, with EXTRA and SIMILAR, and logo or asset_vertical each
     * query asset with a different collection. Keys in the reply follow the alias. The same alias
     * can mean different collections in different fragments: asset_vertical is
     * MOBILE_POSTER_SMARTPHONE in MySeries but MOBILE_THUMB_VERTICAL in MyPresentable.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query Series(${'$'}id: ID!) { series(id: ${'$'}id) { __typename ...MySeries } }  fragment MyPresentablePlayable on PresentableInterface { __typename title logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_horizontal_tv: asset(collection: SMARTTV_THUMB_HORIZONTAL) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) asset_hero_horizontal: asset(collection: MOBILE_POSTER_TABLET) asset_hero_vertical: asset(collection: MOBILE_POSTER_SMARTPHONE) asset_category_horizontal: asset(collection: MOBILE_CATEGORY_POSTER_TABLET) asset_category_vertical: asset(collection: MOBILE_CATEGORY_POSTER_SMARTPHONE) abstract description categories { __typename title color } trailer { __typename id content_availability_error } ... on Show { id content_availability_error liked_percentage content_type series_id season { __typename series { __typename logo: asset(collection: LOGO) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) } } } ... on Series { id liked_percentage suggested_episode { __typename id content_availability_error } } }  fragment MyPresentable on PresentableInterface { __typename title abstract logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_tv_horizontal: asset(collection: SMARTTV_THUMB_HORIZONTAL) content_visibility ... on Show { id content_type series_id } ... on Series { id } ... on Season { id series { __typename id } } }  fragment MyEpisode on Show { __typename id title description human_duration episode_number content_visibility content_availability_error asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_horizontal_tv: asset(collection: SMARTTV_THUMB_HORIZONTAL) }  fragment MySeries on Series { __typename id logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_POSTER_SMARTPHONE) asset_horizontal: asset(collection: MOBILE_POSTER_TABLET) asset_horizontal_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) title description parental_control presentable_tags liked_percentage protagonists production_year duration human_duration web_route categories { __typename title color } extra: correlated(correlatable_type: EXTRA) { __typename ...MyPresentablePlayable } similar: correlated(correlatable_type: SIMILAR) { __typename ...MyPresentable } trailer { __typename id content_availability_error } season_label seasons { __typename id title season_number shows { __typename ...MyEpisode } } suggested_episode { __typename id title content_availability_error season { __typename id title } } }"""
  }
}
