/*
 * Immutable Kotlin data classes hold the fields selected by an Apollo GraphQL fragment for a
 * presentable playable item, with nested classes mirroring nested selections. The outer class
 * carries shared titles, artwork URLs and text. The optional onShow and onSeries objects carry
 * fields specific to shows or series. Nearly every value is nullable, so callers must handle
 * absent data.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum

/**
 * Only __typename and the nested ids are non-null; artwork fields are separate nullable strings
 * per layout.
 */
data class MyPresentablePlayable(
  val __typename: String,
  val title: String?,
  val logo: String?,
  val asset_vertical: String?,
  val asset_horizontal: String?,
  val asset_horizontal_tv: String?,
  val asset_poster_tv: String?,
  val asset_hero_horizontal: String?,
  val asset_hero_vertical: String?,
  val asset_category_horizontal: String?,
  val asset_category_vertical: String?,
  val `abstract`: String?,
  val description: String?,
  val categories: List<Category?>?,
  val trailer: Trailer?,
  val onShow: OnShow?,
  val onSeries: OnSeries?
) : Fragment.Data {
  data class Trailer(
    val __typename: String,
    val id: String,
    val content_availability_error: UnavailabilityMotivationEnum?
  )

  data class OnSeries(
    val id: String,
    val liked_percentage: Int?,
    val suggested_episode: Suggested_episode?
  )

  /**
   * season.series supplies a series logo and TV poster apart from this item's own assets.
   */
  data class OnShow(
    val id: String,
    val content_availability_error: UnavailabilityMotivationEnum?,
    val liked_percentage: Int?,
    val content_type: ContentTypeEnum?,
    val series_id: String?,
    val season: Season?
  )

  data class Suggested_episode(
    val __typename: String,
    val id: String,
    val content_availability_error: UnavailabilityMotivationEnum?
  )

  /**
   * Reaching the series logo takes two null checks, as in season?.series?.logo.
   */
  data class Season(
    val __typename: String,
    val series: Series?
  )

  data class Series(
    val __typename: String,
    val logo: String?,
    val asset_poster_tv: String?
  )

  /**
   * The color is kept as a raw String and is not parsed here.
   */
  data class Category(
    val __typename: String,
    val title: String?,
    val color: String?
  )
}
