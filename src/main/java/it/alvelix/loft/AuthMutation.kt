/*
 * Describes the Auth login mutation: it sends a LoginInput and parses back an optional token plus
 * the object that owns it. serializeVariables writes the input through the variables adapter, and
 * adapter() turns the reply into Data. rootField() exposes the selections rooted at the Mutation
 * type.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.AuthMutation_ResponseAdapter
import it.alvelix.loft.adapter.AuthMutation_VariablesAdapter
import it.alvelix.loft.selections.AuthMutationSelections
import it.alvelix.loft.type.LoginInput

data class AuthMutation(
  val input: LoginInput,
) : Mutation<AuthMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AuthMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AuthMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Mutation.type
  )
    .selections(AuthMutationSelections.__root)
    .build()

  data class Data(
    val login: Login?,
  ) : Mutation.Data

  /**
   * token and tokenable are both nullable, so a Login can arrive without a token; callers must
   * check before use.
   */
  data class Login(
    val __typename: String,
    val token: String?,
    val tokenable: Tokenable?,
  )

  /**
   * onUser is filled only when the returned tokenable matches the "... on User" inline fragment in
   * the document. For any other type it is null, and __typename alone shows which type came back.
   */
  data class Tokenable(
    val __typename: String,
    val onUser: OnUser?,
  )

  data class OnUser(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "4353aab487583f42de140978186d412d997f3f8ff83053c22a4602af7d5b7f4d"

    const val OPERATION_NAME: String = "Auth"

    /**
     * The \$ escapes keep a literal $input in the operation text.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation Auth(\$input: LoginInput!) { login(input: \$input) { __typename token tokenable { __typename ... on User { id } } } }"
  }
}
