/*
 * Selects one show by the id variable and fills it from MyShowSelections.__root through an inline
 * fragment on Show. Because id is a CompiledVariable rather than a literal, each requested id is
 * cached as its own show field entry.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MyShowSelections
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Show

object ShowQuerySelections {
  private val __show: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Show", listOf("Show"))
          .selections(MyShowSelections.__root)
          .build()
  )

  /**
   * show is nullable, so a request can return no show at all.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("show", Show.type)
          .arguments(listOf(
            CompiledArgument.Builder("id", CompiledVariable("id")).build()
          ))
          .selections(__show)
          .build()
  )
}
