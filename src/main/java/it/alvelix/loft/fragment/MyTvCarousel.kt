/*
 * Holds a carousel from a GraphQL response; each Carousable keeps its __typename and, only for
 * Season, Series or Show types, a MyTvPresentable reading.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.CarouselTypeEnum

data class MyTvCarousel(
        val __typename: String,
        val id: String,
        val type: CarouselTypeEnum?,
        val title: String?,
        val carousables: List<Carousable?>?
) : Fragment.Data {
    data class Carousable(
            val __typename: String,
            val myTvPresentable: MyTvPresentable?
    )
}
