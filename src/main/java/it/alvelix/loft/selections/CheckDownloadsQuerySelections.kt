/*
 * Describes a query that fetches several shows at once and reads each through the
 * MyDownloadItemSelections fragment; the result is a nullable list of nullable Show objects.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.alvelix.loft.fragment.selections.MyDownloadItemSelections
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Show

object CheckDownloadsQuerySelections {
  private val __shows: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Show", 
      possibleTypes = listOf("Show")
    )
    .selections(MyDownloadItemSelections.__root)
    .build()
  )

  /**
   * The server argument is named list_id but its value comes from the operation variable ids, so
   * renaming either side alone breaks the binding.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shows", 
      type = Show.type.list()
    )
    .arguments(listOf(
      CompiledArgument.Builder("list_id",
        CompiledVariable("ids")
      ).build()
    ))
    .selections(__shows)
    .build()
  )
}
