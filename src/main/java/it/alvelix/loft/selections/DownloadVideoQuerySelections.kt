/*
 * Describes the show query for one Show chosen by the id variable, whose fields come from the
 * MyDownloadVideoSelections fragment under a Show type condition.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import it.alvelix.loft.fragment.selections.MyDownloadVideoSelections
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Show

object DownloadVideoQuerySelections {
  /**
   * Same shape as the sub-selection in CheckDownloadsQuerySelections, but here the root field
   * returns a single nullable Show rather than a list, and a different fragment supplies the
   * fields.
   */
  private val __show: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Show", 
      possibleTypes = listOf("Show")
    )
    .selections(MyDownloadVideoSelections.__root)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "show", 
      type = Show.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("id",
        CompiledVariable("id")
      ).build()
    ))
    .selections(__show)
    .build()
  )
}
