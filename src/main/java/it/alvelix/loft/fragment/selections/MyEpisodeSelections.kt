/*
 * Lists the fields requested for a single episode as one flat Apollo compiled selection with no
 * nested objects. Only __typename, id and content_visibility are non-null; every other field may
 * be absent in a response.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.ContentVisibilityEnum
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLInt
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.UnavailabilityMotivationEnum

object MyEpisodeSelections {
  /**
   * The asset field is requested twice with different collection arguments. GraphQL rejects two
   * same-named fields with differing arguments in one selection unless their response names
   * differ. Each copy therefore gets its own alias, asset_horizontal for the mobile thumbnail and
   * asset_horizontal_tv for the smart TV one, and both URLs arrive side by side.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("human_duration", GraphQLString.type).build(),
      CompiledField.Builder("episode_number", GraphQLInt.type).build(),
      CompiledField.Builder("content_visibility", ContentVisibilityEnum.type.notNull()).build(),
      CompiledField.Builder("content_availability_error", UnavailabilityMotivationEnum.type).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_horizontal")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_THUMB_HORIZONTAL").build()
          )).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_horizontal_tv")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "SMARTTV_THUMB_HORIZONTAL").build()
          )).build()
  )
}
