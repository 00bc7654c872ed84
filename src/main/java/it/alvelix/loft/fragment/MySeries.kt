/*
 * Holds one series as immutable Apollo fragment data, with a nested class for each nested
 * selection; apart from __typename and id, any field or list element may be null, so readers must
 * check before use.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.ParentalControlEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum

/**
 * Data class equality compares every field, nested lists included.
 */
data class MySeries(
  val `__typename`: String,
  val id: String,
  val logo: String?,
  val asset_vertical: String?,
  val asset_horizontal: String?,
  val asset_horizontal_tv: String?,
  val title: String?,
  val description: String?,
  val parental_control: ParentalControlEnum?,
  val presentable_tags: String?,
  val liked_percentage: Int?,
  val protagonists: String?,
  val production_year: String?,
  val duration: Int?,
  val human_duration: String?,
  val web_route: String?,
  val categories: List<Category?>?,
  val extra: List<Extra?>?,
  val similar: List<Similar?>?,
  val trailer: Trailer?,
  val season_label: String?,
  val seasons: List<Season?>?,
  val suggested_episode: Suggested_episode?
) : Fragment.Data {
  data class Category(
    val `__typename`: String,
    val title: String?,
    val color: String?
  )

  /**
   * Extra and Similar only wrap other fragments, reached through myPresentablePlayable or
   * myPresentable.
   */
  data class Extra(
    val `__typename`: String,
    val myPresentablePlayable: MyPresentablePlayable?
  )

  data class Similar(
    val `__typename`: String,
    val myPresentable: MyPresentable?
  )

  data class Trailer(
    val `__typename`: String,
    val id: String,
    val content_availability_error: UnavailabilityMotivationEnum?
  )

  data class Suggested_episode(
    val `__typename`: String,
    val id: String,
    val title: String?,
    val content_availability_error: UnavailabilityMotivationEnum?,
    val season: Season1?
  )

  data class Season(
    val `__typename`: String,
    val id: String,
    val title: String?,
    val season_number: Int?,
    val shows: List<Show?>?
  )

  /**
   * A slimmer season shape used only by Suggested_episode, lacking season_number and shows, so it
   * is not interchangeable with Season.
   */
  data class Season1(
    val `__typename`: String,
    val id: String,
    val title: String?
  )

  /**
   * myEpisode is non-null here, though entries of Season.shows may themselves be null.
   */
  data class Show(
    val `__typename`: String,
    val myEpisode: MyEpisode
  )
}
