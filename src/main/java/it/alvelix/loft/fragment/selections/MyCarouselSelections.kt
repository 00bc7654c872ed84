/*
 * Describes the fields read for one carousel: id, type, title and its carousable items.
 * Presentable items take their fields from MyPresentableSelections, which is the only difference
 * from MyCarouselPlayableSelections. __carousables is declared above __root because __root nests
 * it and object properties initialize in order.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.CarousableUnion
import it.alvelix.loft.type.CarouselTypeEnum
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString

object MyCarouselSelections {
  /**
   * Only entries whose __typename is Season, Series or Show receive the presentable fields. Other
   * union members carry only __typename.
   */
  private val __carousables: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentableSelections.__root)
          .build()
  )

  /**
   * type and title are nullable, and so are the carousables list and each of its entries.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("type", CarouselTypeEnum.type).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("carousables", CarousableUnion.type.list())
          .selections(__carousables)
          .build()
  )
}
