/*
 * Defines the Page GraphQL query, which takes a platform and a section and returns one page
 * holding two lists of carousels. The data class constructor holds the variables, so equality and
 * hashing come from them. serializeVariables hands the instance to the variables adapter, and
 * adapter() parses the response into Data. The query text asks for the carousels field twice under
 * two aliases. hero_carousel is limited to the HERO type and uses the richer playable fragment,
 * while page_carousels covers four other types with the lighter MyCarousel fragment.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.PageQuery_ResponseAdapter
import it.alvelix.loft.adapter.PageQuery_VariablesAdapter
import it.alvelix.loft.fragment.MyCarousel
import it.alvelix.loft.fragment.MyCarouselPlayable
import it.alvelix.loft.selections.PageQuerySelections
import it.alvelix.loft.type.PagePlatformEnum
import it.alvelix.loft.type.PageSectionEnum

/**
 * Both variables are non-null enums, matching the `!` types declared in the query text, so a query
 * cannot be built without them.
 */
data class PageQuery(
  val platform: PagePlatformEnum,
  val section: PageSectionEnum,
) : Query<PageQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes platform and section as the variables object; the keys written have to match $platform
   * and $section in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PageQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  )
  .selections(PageQuerySelections.__root)
  .build()

  companion object {
    const val OPERATION_ID: String =
        "c7689ae43ab24dde5c0401027a14b718c12b575f870ed2f1889e36d8df47bf05"

    // In a Kotlin string, `${'$'}` produces a literal dollar sign, so the text sent reads
    // $platform. Aliases such as logo and asset_vertical let the asset field be requested many
    // times with different collection arguments, each under its own response key. The fragment
    // definitions follow the operation in the same string.
    val OPERATION_DOCUMENT: String =
        "query Page(${'$'}platform: PagePlatformEnum!, ${'$'}section: PageSectionEnum!) { page(platform: ${'$'}platform, section: ${'$'}section) { __typename hero_carousel: carousels(carousel_types: [HERO]) { __typename ...MyCarouselPlayable } page_carousels: carousels(carousel_types: [VERTICAL,HORIZONTAL,RANKED,EPISODE]) { __typename ...MyCarousel } } }  fragment MyPresentablePlayable on PresentableInterface { __typename title logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_horizontal_tv: asset(collection: SMARTTV_THUMB_HORIZONTAL) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) asset_hero_horizontal: asset(collection: MOBILE_POSTER_TABLET) asset_hero_vertical: asset(collection: MOBILE_POSTER_SMARTPHONE) asset_category_horizontal: asset(collection: MOBILE_CATEGORY_POSTER_TABLET) asset_category_vertical: asset(collection: MOBILE_CATEGORY_POSTER_SMARTPHONE) abstract description categories { __typename title color } trailer { __typename id content_availability_error } ... on Show { id content_availability_error liked_percentage content_type series_id season { __typename series { __typename logo: asset(collection: LOGO) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) } } } ... on Series { id liked_percentage suggested_episode { __typename id content_availability_error } } }  fragment MyCarouselPlayable on Carousel { __typename id type title carousables { __typename ...MyPresentablePlayable } }  fragment MyPresentable on PresentableInterface { __typename title abstract logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_tv_horizontal: asset(collection: SMARTTV_THUMB_HORIZONTAL) content_visibility ... on Show { id content_type series_id } ... on Series { id } ... on Season { id series { __typename id } } }  fragment MyCarousel on Carousel { __typename id type title carousables { __typename ...MyPresentable } }"

    const val OPERATION_NAME: String = "Page"
  }

  data class Data(
    val page: Page?,
  ) : Query.Data

  /**
   * The property names are the aliases from the query text, not the schema field name carousels;
   * each list and each entry may be null.
   */
  data class Page(
    val __typename: String,
    val hero_carousel: List<Hero_carousel?>?,
    val page_carousels: List<Page_carousel?>?,
  )

  /**
   * Wraps MyCarouselPlayable, which adds trailer, availability and Show/Series playback details
   * per item, whereas Page_carousel below uses MyCarousel with fewer fields.
   */
  data class Hero_carousel(
    val __typename: String,
    val myCarouselPlayable: MyCarouselPlayable,
  )

  data class Page_carousel(
    val __typename: String,
    val myCarousel: MyCarousel,
  )
}
