/*
 * Holds a GraphQL fragment's result as Apollo Fragment.Data: shared display fields sit on the
 * outer class, and each nullable On* branch carries type-specific ids, so callers test which
 * branch is set.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.ContentVisibilityEnum

data class MyPresentable(
    val __typename: String,
    val title: String?,
    val `abstract`: String?,
    val logo: String?,
    val asset_vertical: String?,
    val asset_horizontal: String?,
    val asset_tv_horizontal: String?,
    val content_visibility: ContentVisibilityEnum,
    val onShow: OnShow?,
    val onSeries: OnSeries?,
    val onSeason: OnSeason?
): Fragment.Data {
    data class OnShow(
        val id: String,
        val content_type: ContentTypeEnum?,
        val series_id: String?
    )
    data class OnSeries(
        val id: String
    )
    data class OnSeason(
        val id: String,
        val series: Series?
    )
    /**
     * Series keeps its own __typename, which records the concrete type name of the nested series
     * object.
     */
    data class Series(
        val __typename: String,
        val id: String
    )
}
