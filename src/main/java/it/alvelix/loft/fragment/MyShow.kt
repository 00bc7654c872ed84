/*
 * Holds a show's data for a GraphQL fragment, as an Apollo Fragment.Data. It carries the show's
 * own fields, lists of categories, extras and similar items, and an optional trailer, and each
 * nested type keeps its own __typename.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.ParentalControlEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum

/**
 * Only __typename and id are non-null; every other field, and each element of the three lists, may
 * be null.
 */
data class MyShow(
    val __typename: String,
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
    val content_availability_error: UnavailabilityMotivationEnum?,
    val extra: List<Extra?>?,
    val similar: List<Similar?>?,
    val trailer: Trailer?,
) : Fragment.Data {
    data class Category(
        val __typename: String,
        val title: String?,
        val color: String?,
    )

    data class Extra(
        val __typename: String,
        val myPresentablePlayable: MyPresentablePlayable?,
    )

    data class Similar(
        val __typename: String,
        val myPresentable: MyPresentable?,
    )

    /**
     * The trailer carries its own content_availability_error apart from the show's, so the two
     * values can differ.
     */
    data class Trailer(
        val __typename: String,
        val id: String,
        val content_availability_error: UnavailabilityMotivationEnum?,
    )
}
