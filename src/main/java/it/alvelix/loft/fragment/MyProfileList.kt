/*
 * Holds a GraphQL fragment's result for a profile, with its id and four optional lists of liked
 * and preferred shows and series, where each entry wraps a MyPresentable.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Both a whole list and any element inside it may be null, so readers must handle an absent list
 * as well as null gaps.
 */
data class MyProfileList(
    val __typename: String,
    val id: String,
    val liked_series: List<Liked_series?>?,
    val liked_shows: List<Liked_show?>?,
    val preferred_shows: List<Preferred_show?>?,
    val preferred_series: List<Preferred_series?>?,
): Fragment.Data
{
    // The four entry classes have the same fields but are separate types, so an entry from one
    // list won't type-check where another list's entry is expected.
    data class Liked_series(
        val __typename: String,
        val myPresentable: MyPresentable
    )
    data class Liked_show(
        val __typename: String,
        val myPresentable: MyPresentable
    )
    data class Preferred_series(
        val __typename: String,
        val myPresentable: MyPresentable
    )
    data class Preferred_show(
        val __typename: String,
        val myPresentable: MyPresentable
    )
}
