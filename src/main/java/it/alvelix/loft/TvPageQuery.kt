/*
 * Describes a GraphQL query that loads one page's carousels for a given platform and section. The
 * platform and section properties are written out as the query's variables. The server's JSON
 * reply is read into Data, then Page, then a list of Page_carousel, each wrapping the MyTvCarousel
 * fragment. The id, document and name methods return the companion constants. rootField hands
 * Apollo the compiled selection tree, rooted at the Query type, that matches the document text.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.TvPageQuery_ResponseAdapter
import it.alvelix.loft.adapter.TvPageQuery_VariablesAdapter
import it.alvelix.loft.fragment.MyTvCarousel
import it.alvelix.loft.selections.TvPageQuerySelections
import it.alvelix.loft.type.PagePlatformEnum
import it.alvelix.loft.type.PageSectionEnum

data class TvPageQuery(
  val platform: PagePlatformEnum,
  val section: PageSectionEnum,
) : Query<TvPageQuery.Data> {
  data class Data(
    val page: Page?,
  ) : Query.Data

  data class Page(
    val __typename: String,
    val page_carousels: List<Page_carousel?>?,
  )

  data class Page_carousel(
    val __typename: String,
    val myTvCarousel: MyTvCarousel,
  )

  companion object {
    const val OPERATION_ID: String = "63bf03eb78a115a4cf9602f0304a922e8715a02504568a41f38bcc9a92a30cf7"

    const val OPERATION_NAME: String = "TvPage"

    /**
     * Rebuilt on each access. ${'$'} emits a literal dollar sign so Kotlin does not treat
     * $platform as a template. Both fragment definitions must be appended because the query
     * spreads MyTvCarousel, which in turn spreads MyTvPresentable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query TvPage(${'$'}platform: PagePlatformEnum!, ${'$'}section: PageSectionEnum!) { page(platform: ${'$'}platform, section: ${'$'}section) { __typename page_carousels: carousels(carousel_types: [HERO,VERTICAL,HORIZONTAL,RANKED,EPISODE]) { __typename ...MyTvCarousel } } }  fragment MyTvPresentable on PresentableInterface { __typename title logo: asset(collection: LOGO) asset_large: asset(collection: SMARTTV_POSTER_HORIZONTAL) asset_large_category: asset(collection: SMARTTV_CATEGORY_POSTER) asset_horizontal: asset(collection: SMARTTV_THUMB_HORIZONTAL) content_visibility abstract categories { __typename title color } ... on Show { id liked_percentage content_type series_id } ... on Series { id liked_percentage } ... on Season { id series { __typename id } } }  fragment MyTvCarousel on Carousel { __typename id type title carousables { __typename ...MyTvPresentable } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes platform and section under the names declared in the document, which the server binds
    // to the page arguments.
    TvPageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TvPageQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  )
    .selections(TvPageQuerySelections.__root)
    .build()
}
