/*
 * Holds one GraphQL fragment's result as immutable Apollo data classes, with shared display fields
 * at the top and type-specific fields in nullable nested objects.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.ContentVisibilityEnum

/**
 * Apart from __typename, content_visibility is the only field here that cannot be null.
 */
data class MyTvPresentable(
  val __typename: String,
  val title: String?,
  val logo: String?,
  val asset_large: String?,
  val asset_large_category: String?,
  val asset_horizontal: String?,
  val content_visibility: ContentVisibilityEnum,
  val `abstract`: String?,
  val categories: List<Category?>?,
  val onShow: OnShow?,
  val onSeries: OnSeries?,
  val onSeason: OnSeason?,
) : Fragment.Data {
  data class Category(
    val __typename: String,
    val title: String?,
    val color: String?,
  )

  data class OnShow(
    val id: String,
    val liked_percentage: Int?,
    val content_type: ContentTypeEnum?,
    val series_id: String?,
  )

  data class OnSeries(
    val id: String,
    val liked_percentage: Int?,
  )

  data class OnSeason(
    val id: String,
    val series: Series?,
  )

  /**
   * Unlike the On classes, this nested Series object keeps its own __typename.
   */
  data class Series(
    val __typename: String,
    val id: String,
  )
}
