/*
 * Describes, as Apollo compiled selections, the field tree of a query that passes the variable
 * "code" as the private_code argument of codeVerified and reads back a token and its tokenable
 * owner. The lists nest bottom-up: __onUser goes into __tokenable, which goes into __codeVerified,
 * which goes into __root. Each list must be declared after the lists it uses, because object
 * properties initialise in textual order and a list declared later would still be null when read.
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

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UnusedImport",
    "unused",
    "replaceArrayOfWithLiteral",
    "LocalVariableName",
    "UNUSED_VARIABLE",
    "RedundantExplicitType",
    "INVISIBLE_REFERENCE",
    "DEPRECATION",
)

object TvVerifyCodeLoginQuerySelections {
  private val __onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * The non-null __typename lets the runtime decide whether the User fragment applies, so the id
   * is only read when the concrete tokenable type is User.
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

  /**
   * token and tokenable are both nullable, so a successful response may carry neither.
   */
  private val __codeVerified: List<CompiledSelection> = listOf(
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

  /**
   * The argument value is a variable reference, filled from the operation's variables when it
   * runs, not a literal code.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "codeVerified",
      type = Token.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "private_code",
        value = CompiledVariable("code")
      )
      .build()
    ))
    .selections(__codeVerified)
    .build()
  )
}
