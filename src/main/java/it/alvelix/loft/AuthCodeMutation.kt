/*
 * Describes the AuthCode GraphQL mutation, which sends a VerifyAuthCodeInput and reads back a
 * typed verified flag. The Apollo runtime writes the input through serializeVariables and sends
 * the operation text or its id. It then parses the JSON reply with adapter() into Data.
 * rootField() supplies the selection tree under the Mutation root type.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.AuthCodeMutation_ResponseAdapter
import it.alvelix.loft.adapter.AuthCodeMutation_VariablesAdapter
import it.alvelix.loft.selections.AuthCodeMutationSelections
import it.alvelix.loft.type.VerifyAuthCodeInput

/**
 * Because this is a data class, two instances are equal exactly when their input values are equal.
 */
data class AuthCodeMutation(
  val input: VerifyAuthCodeInput,
) : Mutation<AuthCodeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AuthCodeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AuthCodeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Mutation.type
  )
    .selections(AuthCodeMutationSelections.__root)
    .build()

  /**
   * verifyAuthCode is nullable, so a null from the server for that field yields Data(null) rather
   * than a parse failure.
   */
  data class Data(
    val verifyAuthCode: VerifyAuthCode?,
  ) : Mutation.Data

  data class VerifyAuthCode(
    val __typename: String,
    val verified: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "bc6dfb681a04b8a09e91178b2af131ff7c531628c20ac16f6a9e8a69cf236f84"

    const val OPERATION_NAME: String = "AuthCode"

    /**
     * This is a getter, so the string is returned on each access; the \$ escapes keep a literal
     * $input in the text sent to the server.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation AuthCode(\$input: VerifyAuthCodeInput!) { verifyAuthCode(input: \$input) { __typename verified } }"
  }
}
