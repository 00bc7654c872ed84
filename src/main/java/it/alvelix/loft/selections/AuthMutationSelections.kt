/*
 * Describes the login mutation as nested Apollo compiled selections: the root login field takes
 * the input variable and returns a Token, the Token selects token and tokenable, and tokenable
 * narrows by fragment to read a User id. Each level is a private list handed to the level above
 * through selections, so they are declared innermost first.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Token
import it.alvelix.loft.type.TokenableInterface

object AuthMutationSelections {
  private val __onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * __typename is read first so the parser can tell whether tokenable is a User; for any other
   * concrete type the fragment matches nothing and no id is read.
   */
  private val __tokenable: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "User", 
      possibleTypes = listOf("User")
    )
    .selections(__onUser)
    .build()
  )

  private val __login: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "token", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "tokenable", 
      type = TokenableInterface.type
    )
    .selections(__tokenable)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login", 
      type = Token.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input",
        CompiledVariable("input")
      ).build()
    ))
    .selections(__login)
    .build()
  )
}
