/*
 * Fetches the signed-in user together with the list of profiles, in one query that takes no
 * variables. The response adapter turns the reply into Data: Me holds the user's fields through
 * the MyUser fragment type, and each Profile holds an id, avatar and name. rootField links the
 * reply to the Query root type and its selections.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.MeQuery_ResponseAdapter
import it.alvelix.loft.fragment.MyUser
import it.alvelix.loft.selections.MeQuerySelections
import it.alvelix.loft.type.AvatarEnum

class MeQuery : Query<MeQuery.Data> {
  /**
   * The class has no properties, so every instance counts as equal to every other. hashCode
   * returns the class hash so it agrees with equals.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = MeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  ).selections(MeQuerySelections.__root).build()

  /**
   * Left empty because the Me operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Both fields and every list element may be null, so callers must handle a missing user, a
   * missing list, or null entries within the list.
   */
  data class Data(
    val me: Me?,
    val profiles: List<Profile?>?,
  ) : Query.Data

  /**
   * The user's fields sit in a nested MyUser object, not directly in Me, because the query reads
   * them through the MyUser fragment spread.
   */
  data class Me(
    val __typename: String,
    val myUser: MyUser,
  )

  data class Profile(
    val __typename: String,
    val id: String,
    val avatar: AvatarEnum?,
    val name: String?,
  )

  companion object {
    const val OPERATION_ID: String = "dd55324ecd45bf2c9fd90fbf1b999d5d4ec0a4cfac47de1b20f329018f956910"

    const val OPERATION_NAME: String = "Me"

    /**
     * The text includes the MyUser fragment and the MyPresentable fragment that MyUser spreads, so
     * every spread in the query resolves within this one string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Me { me { __typename ...MyUser } profiles { __typename id avatar name } }  fragment MyPresentable on PresentableInterface { __typename title abstract logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_tv_horizontal: asset(collection: SMARTTV_THUMB_HORIZONTAL) content_visibility ... on Show { id content_type series_id } ... on Series { id } ... on Season { id series { __typename id } } }  fragment MyUser on User { __typename id name email is_subscribed subscription_expires_at series_purchases { __typename ...MyPresentable } show_purchases { __typename ...MyPresentable } season_purchases { __typename ...MyPresentable } }"
  }
}
