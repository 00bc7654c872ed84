/*
 * Selects one series by the id variable and fills it with MySeriesSelections.__root through an
 * inline fragment on Series. The id is a CompiledVariable, so its value comes from each request
 * and becomes part of the series field's cache key. As a result, different ids are stored as
 * separate entries.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MySeriesSelections
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Series

object SeriesQuerySelections {
  private val __series: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Series", listOf("Series"))
          .selections(MySeriesSelections.__root)
          .build()
  )

  /**
   * series is nullable, so an unknown id yields a null root field.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("series", Series.type)
          .arguments(listOf(
            CompiledArgument.Builder("id", CompiledVariable("id")).build()
          ))
          .selections(__series)
          .build()
  )
}
