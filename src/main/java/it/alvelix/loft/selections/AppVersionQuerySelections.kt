/*
 * Describes the appVersion query as Apollo compiled selections: a root field taking bundle,
 * platform and version from same-named operation variables, and a nested selection reading the
 * returned object's __typename and its status enum.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import it.alvelix.loft.type.AppVersion
import it.alvelix.loft.type.GraphQLString

object AppVersionQuerySelections {
  /**
   * Sub-selection for the AppVersion object, where __typename is non-null while status may be
   * null; it stays above __root because the object's initializers run in order and __root reads
   * it.
   */
  private val __appVersion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "status", 
      type = it.alvelix.loft.type.VersionStatusEnum.type
    )
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "appVersion", 
      type = AppVersion.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("bundle",
        CompiledVariable("bundle")
      ).build(),
      CompiledArgument.Builder("platform",
        CompiledVariable("platform")
      ).build(),
      CompiledArgument.Builder("version",
        CompiledVariable("version")
      ).build()
    ))
    .selections(__appVersion)
    .build()
  )
}
