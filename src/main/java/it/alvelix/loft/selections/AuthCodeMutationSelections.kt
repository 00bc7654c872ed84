/*
 * Describes the verifyAuthCode mutation as Apollo compiled selections, passing the input variable
 * and reading back a nullable AuthCode object whose fields come from __verifyAuthCode.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import it.alvelix.loft.type.AuthCode
import it.alvelix.loft.type.GraphQLBoolean
import it.alvelix.loft.type.GraphQLString

object AuthCodeMutationSelections {
  /**
   * Both subfields are non-null, so a present AuthCode always carries __typename and a verified
   * Boolean, while the AuthCode itself may still be null.
   */
  private val __verifyAuthCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "verified", 
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verifyAuthCode", 
      type = AuthCode.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input",
        CompiledVariable("input")
      ).build()
    ))
    .selections(__verifyAuthCode)
    .build()
  )
}
