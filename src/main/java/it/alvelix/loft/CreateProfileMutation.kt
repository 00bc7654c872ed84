/*
 * Defines the CreateProfile mutation: it sends one CreateProfileInput value and parses the created
 * profile through the MyProfile fragment. Apollo takes the text, name and id from the companion
 * constants and writes input through serializeVariables. It decodes the reply with the adapter
 * from adapter(). rootField() anchors the selections at the schema's Mutation type instead of
 * Query, since the top-level field here is a mutation field.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.CreateProfileMutation_ResponseAdapter
import it.alvelix.loft.adapter.CreateProfileMutation_VariablesAdapter
import it.alvelix.loft.fragment.MyProfile
import it.alvelix.loft.selections.CreateProfileMutationSelections
import it.alvelix.loft.type.CreateProfileInput

/**
 * input is the only variable and is required, matching CreateProfileInput! in the text; its own
 * fields are written by the variables adapter, not by this class.
 */
data class CreateProfileMutation(
  val input: CreateProfileInput
) : Mutation<CreateProfileMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateProfileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = CreateProfileMutation_ResponseAdapter.Data.obj()

  /**
   * The root type must be Mutation so that the compiled selections line up with createProfile,
   * which exists only on the mutation root.
   */
  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
				name = "data",
				type = it.alvelix.loft.type.Mutation.type
			)
			.selections(selections = CreateProfileMutationSelections.__root)
			.build()
  }

  /**
   * createProfile is null whenever the response holds null for that field, so callers must handle
   * the case where no profile comes back.
   */
  public data class Data(
    public val createProfile: CreateProfile?
  ) : Mutation.Data

  /**
   * The MyProfile data is parsed from the same JSON object as __typename, so a non-null
   * CreateProfile always carries it.
   */
  public data class CreateProfile(
    public val __typename: String,
    public val myProfile: MyProfile
  )

  public companion object {
    public const val OPERATION_ID: String =
        "aa4b3d3e4e0c56088b86ed1b3f5317f4524ab7cfabe28b3f6d6e1e8f208eb6d5"

    public const val OPERATION_NAME: String = "CreateProfile"

    /**
     * The watchings arguments are fixed in this text: content_type EPISODE and SINGLECONTENT, with
     * include_completed set to false. Completed watchings are therefore never requested, and
     * callers cannot change that through variables. MyProfile spreads MyWatch, which spreads
     * MyPresentablePlayable, so all three fragment definitions must be present.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation CreateProfile(${'$'}input: CreateProfileInput!) { createProfile(input: ${'$'}input) { __typename ...MyProfile } }  fragment MyPresentablePlayable on PresentableInterface { __typename title logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_horizontal_tv: asset(collection: SMARTTV_THUMB_HORIZONTAL) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) asset_hero_horizontal: asset(collection: MOBILE_POSTER_TABLET) asset_hero_vertical: asset(collection: MOBILE_POSTER_SMARTPHONE) asset_category_horizontal: asset(collection: MOBILE_CATEGORY_POSTER_TABLET) asset_category_vertical: asset(collection: MOBILE_CATEGORY_POSTER_SMARTPHONE) abstract description categories { __typename title color } trailer { __typename id content_availability_error } ... on Show { id content_availability_error liked_percentage content_type series_id season { __typename series { __typename logo: asset(collection: LOGO) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) } } } ... on Series { id liked_percentage suggested_episode { __typename id content_availability_error } } }  fragment MyWatch on Watching { __typename percentage seconds show { __typename ...MyPresentablePlayable } }  fragment MyProfile on Profile { __typename id name avatar user { __typename subscription_expires_at is_subscribed } liked_series { __typename id } liked_shows { __typename id } preferred_series { __typename id } preferred_shows { __typename id } watchings(content_type: [EPISODE,SINGLECONTENT], include_completed: false) { __typename ...MyWatch } }"
  }
}
