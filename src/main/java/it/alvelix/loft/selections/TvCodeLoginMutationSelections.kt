/*
 * Describes the response of a mutation that creates an auth code pair from the input variable. The
 * returned AuthCode object is nullable, but when it is present, private_code and public_code are
 * both non-null strings.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.AuthCode
import it.alvelix.loft.type.GraphQLString

object TvCodeLoginMutationSelections {
  private val __generateAuthCode: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("private_code", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("public_code", GraphQLString.type.notNull()).build()
  )

  /**
   * The whole input object is passed as one variable, so its fields are set by the caller, not
   * here.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("generateAuthCode", AuthCode.type)
          .arguments(listOf(
            CompiledArgument.Builder("input", CompiledVariable("input")).build()
          ))
          .selections(__generateAuthCode)
          .build()
  )
}
