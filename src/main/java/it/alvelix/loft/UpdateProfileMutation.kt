/*
 * Describes the UpdateProfile GraphQL mutation for an Apollo Kotlin client. serializeVariables
 * hands the profile id and UpdateProfileInput to the variables adapter, which writes them as the
 * $id and $input JSON variables. adapter() parses the reply into Data through the response
 * adapter, with the updated profile in the MyProfile fragment shape. The companion holds the text,
 * name and id returned by document(), name() and id(), and rootField() roots the selections at the
 * schema's Mutation type.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.UpdateProfileMutation_ResponseAdapter
import it.alvelix.loft.adapter.UpdateProfileMutation_VariablesAdapter
import it.alvelix.loft.fragment.MyProfile
import it.alvelix.loft.selections.UpdateProfileMutationSelections
import it.alvelix.loft.type.UpdateProfileInput

/**
 * As a data class, two mutations with the same id and input compare equal and share a hash code.
 */
data class UpdateProfileMutation(
  val id: String,
  val input: UpdateProfileInput
) : Mutation<UpdateProfileMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Variables are written by UpdateProfileMutation_VariablesAdapter, so any change to the
   * constructor properties must be matched in that adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateProfileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Parsing follows the response adapter and its selections, not OPERATION_DOCUMENT, so an edit to
   * the document text must be mirrored there or the reply will not match Data.
   */
  override fun adapter(): Adapter<Data> = UpdateProfileMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Mutation.type,
  )
    .selections(UpdateProfileMutationSelections.__root)
    .build()

  /**
   * updateProfile is nullable, so callers must handle a reply in which this field is null.
   */
  data class Data(
    val updateProfile: UpdateProfile?
  ) : Mutation.Data

  data class UpdateProfile(
    val __typename: String,
    val myProfile: MyProfile
  )

  companion object {
    const val OPERATION_ID: String =
        "febf6880d1ad87d58bef92cc352dae96639305ea83d6ddae161586a8ebd0d05e"

    /**
     * Besides MyProfile, the text defines MyWatch and MyPresentablePlayable, which MyProfile
     * reaches through watchings and show, because GraphQL requires every spread fragment to be
     * defined in the document. The watchings filter (EPISODE and SINGLECONTENT, include_completed
     * false) is fixed here, not passed as a variable. Each \$ stops Kotlin string templating, so
     * the literal $id reaches the server.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateProfile(\$id: ID!, \$input: UpdateProfileInput!) { updateProfile(id: \$id, input: \$input) { __typename ...MyProfile } }  fragment MyPresentablePlayable on PresentableInterface { __typename title logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_horizontal_tv: asset(collection: SMARTTV_THUMB_HORIZONTAL) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) asset_hero_horizontal: asset(collection: MOBILE_POSTER_TABLET) asset_hero_vertical: asset(collection: MOBILE_POSTER_SMARTPHONE) asset_category_horizontal: asset(collection: MOBILE_CATEGORY_POSTER_TABLET) asset_category_vertical: asset(collection: MOBILE_CATEGORY_POSTER_SMARTPHONE) abstract description categories { __typename title color } trailer { __typename id content_availability_error } ... on Show { id content_availability_error liked_percentage content_type series_id season { __typename series { __typename logo: asset(collection: LOGO) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) } } } ... on Series { id liked_percentage suggested_episode { __typename id content_availability_error } } }  fragment MyWatch on Watching { __typename percentage seconds show { __typename ...MyPresentablePlayable } }  fragment MyProfile on Profile { __typename id name avatar user { __typename subscription_expires_at is_subscribed } liked_series { __typename id } liked_shows { __typename id } preferred_series { __typename id } preferred_shows { __typename id } watchings(content_type: [EPISODE,SINGLECONTENT], include_completed: false) { __typename ...MyWatch } }"

    const val OPERATION_NAME: String = "UpdateProfile"
  }
}
