/*
 * Converts the JSON for the MyVideo fragment to and from its Kotlin model, with one adapter object
 * for each nested type. MyVideo.fromJson walks the top-level keys and hands each nested object to
 * a sibling adapter: categories go to Category, season to Season (which reads its series through
 * Series), next_episode to Next_episode and video to Video. Enum fields go through the shared enum
 * adapters. Each fromJson gathers values in local variables and builds the model only after the
 * key loop ends. Each toJson writes every key, nulls included, in the order of its RESPONSE_NAMES,
 * and the adapters keep no mutable state between calls.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.VideoProviderEnum
import it.alvelix.loft.type.adapter.ContentTypeEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.UnavailabilityMotivationEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.VideoProviderEnum_ResponseAdapter

/**
 * Nested adapters refer to one another by name, so MyVideo can use Season, Series, Video and
 * Next_episode even though they are declared after it.
 */
public object MyVideoImpl_ResponseAdapter {
    public object Category : Adapter<it.alvelix.loft.fragment.MyVideo.Category> {
        /**
         * The position of each name is the number the when branches in fromJson match on, so
         * adding or reordering a name means changing those branches to match.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "slug")

        /**
         * Expects the reader to be positioned inside the object already, since it never calls
         * beginObject or endObject; ObjectAdapter adds those calls when this adapter is nested.
         * For example, {"__typename":"Category","id":"7"} gives a Category whose slug is null.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyVideo.Category {
            var __typename: String? = null
            var id: String? = null
            var slug: String? = null

            // Keys may arrive in any order, and a repeated key overwrites the earlier value. Any
            // index without a branch, which is how the reader signals that no further listed key
            // remains, ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // __typename and id are non-null in the model, so a response missing either one throws
            // NullPointerException here instead of producing a partial object.
            return it.alvelix.loft.fragment.MyVideo.Category(
                __typename = __typename!!,
                id = id!!,
                slug = slug
            )
        }

        /**
         * A null slug is still written as an explicit JSON null, so the output always holds all
         * three keys.
         */
        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyVideo.Category) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("slug")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
        }
    }

    public object MyVideo : Adapter<it.alvelix.loft.fragment.MyVideo> {
        /**
         * Thirteen names, matched by branches 0 to 12 below; each position must stay in step with
         * its branch.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "asset_horizontal",
                "duration", "web_route", "android_adv_url", "android_tv_adv_url", "categories", "content_type",
                "season", "next_episode", "video")

        /**
         * Only __typename and id are required; the other eleven fields stay null when their keys
         * are absent. Nested objects are decoded by the sibling adapters during the same pass over
         * the reader, so season.series is fully read before this method returns.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyVideo {
            var __typename: String? = null
            var id: String? = null
            var title: String? = null
            var asset_horizontal: String? = null
            var duration: Int? = null
            var web_route: String? = null
            var android_adv_url: String? = null
            var android_tv_adv_url: String? = null
            var categories: List<it.alvelix.loft.fragment.MyVideo.Category?>? = null
            var content_type: ContentTypeEnum? = null
            var season: it.alvelix.loft.fragment.MyVideo.Season? = null
            var next_episode: it.alvelix.loft.fragment.MyVideo.Next_episode? = null
            var video: it.alvelix.loft.fragment.MyVideo.Video? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> asset_horizontal = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    4 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> web_route = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> android_adv_url = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    7 -> android_tv_adv_url = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    // There are two levels of nullability here: the whole list may be null, and so
                    // may each element. For example, [null, {"__typename":"Category","id":"3"}]
                    // yields a two-element list whose first entry is null.
                    8 -> categories = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Category, false)))).fromJson(reader, customScalarAdapters)
                    // NullableAdapter turns a JSON null into null before the enum adapter sees it;
                    // any other value is mapped to ContentTypeEnum by
                    // ContentTypeEnum_ResponseAdapter.
                    9 -> content_type = NullableAdapter(ContentTypeEnum_ResponseAdapter).fromJson(reader,
                            customScalarAdapters)
                    // ObjectAdapter opens and closes the nested JSON object around
                    // Season.fromJson, which itself only reads the keys inside it.
                    10 -> season = NullableAdapter(ObjectAdapter(Season, false)).fromJson(reader, customScalarAdapters)
                    11 -> next_episode = NullableAdapter(ObjectAdapter(Next_episode, false)).fromJson(reader, customScalarAdapters)
                    12 -> video = NullableAdapter(ObjectAdapter(Video, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Construction happens only after the whole object has been consumed, so the reader is
            // left just past the last key of this object.
            return it.alvelix.loft.fragment.MyVideo(
                __typename = __typename!!,
                id = id!!,
                title = title,
                asset_horizontal = asset_horizontal,
                duration = duration,
                web_route = web_route,
                android_adv_url = android_adv_url,
                android_tv_adv_url = android_tv_adv_url,
                categories = categories,
                content_type = content_type,
                season = season,
                next_episode = next_episode,
                video = video
            )
        }

        /**
         * Uses the same keys and the same adapter chains as fromJson, so output written here reads
         * back into the same field values.
         */
        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyVideo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("asset_horizontal")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal)

            writer.name("duration")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

            writer.name("web_route")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.web_route)

            writer.name("android_adv_url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.android_adv_url)

            writer.name("android_tv_adv_url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.android_tv_adv_url)

            writer.name("categories")
            // The adapter chain matches the List<Category?>? type on the model, writing null for
            // an absent list and null for each absent element.
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Category, false)))).toJson(writer, customScalarAdapters, value.categories)

            writer.name("content_type")
            NullableAdapter(ContentTypeEnum_ResponseAdapter).toJson(writer, customScalarAdapters, value.content_type)

            writer.name("season")
            NullableAdapter(ObjectAdapter(Season, false)).toJson(writer, customScalarAdapters, value.season)

            writer.name("next_episode")
            NullableAdapter(ObjectAdapter(Next_episode, false)).toJson(writer, customScalarAdapters, value.next_episode)

            writer.name("video")
            NullableAdapter(ObjectAdapter(Video, false)).toJson(writer, customScalarAdapters, value.video)
        }
    }

    public object Season : Adapter<it.alvelix.loft.fragment.MyVideo.Season> {
        /**
         * Positions 0 to 2 correspond to the branches in Season.fromJson.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "series")

        /**
         * Reached only through ObjectAdapter from MyVideo.fromJson, which has already opened the
         * season object.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyVideo.Season {
            var __typename: String? = null
            var id: String? = null
            var series: it.alvelix.loft.fragment.MyVideo.Series? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Series is nested one level deeper, so a season response fills in its series
                    // within this same call.
                    2 -> series = NullableAdapter(ObjectAdapter(Series, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A season object without __typename or id throws here, and the exception propagates
            // out of MyVideo.fromJson.
            return it.alvelix.loft.fragment.MyVideo.Season(
                __typename = __typename!!,
                id = id!!,
                series = series
            )
        }

        /**
         * series is written through the same NullableAdapter and ObjectAdapter chain that reads
         * it, so a null series comes out as JSON null.
         */
        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyVideo.Season) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("series")
            NullableAdapter(ObjectAdapter(Series, false)).toJson(writer, customScalarAdapters, value.series)
                }
            }

    public object Series : Adapter<it.alvelix.loft.fragment.MyVideo.Series> {
        /**
         * Series carries only identity fields plus title and artwork, and it is reachable only
         * through Season.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "asset_horizontal")

        /**
         * For {"__typename":"Series","id":"9","title":"X"}, asset_horizontal stays null because
         * its key never appears.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyVideo.Series {
            var __typename: String? = null
            var id: String? = null
            var title: String? = null
            var asset_horizontal: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> asset_horizontal = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }

            // Only __typename and id are enforced; title and asset_horizontal may be null in the
            // model.
            return it.alvelix.loft.fragment.MyVideo.Series(
                __typename = __typename!!,
                id = id!!,
                title = title,
                asset_horizontal = asset_horizontal
            )
        }

        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyVideo.Series) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("asset_horizontal")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal)
        }
    }

    public object Video : Adapter<it.alvelix.loft.fragment.MyVideo.Video> {
        /**
         * Video has no id field, so __typename is its only required key.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "provider", "provider_id")

        /**
         * A video object that holds only __typename still decodes, with provider and provider_id
         * both null.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyVideo.Video {
            var __typename: String? = null
            var provider: VideoProviderEnum? = null
            var provider_id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null skips the enum adapter; any other value is converted by
                    // VideoProviderEnum_ResponseAdapter.
                    1 -> provider = NullableAdapter(VideoProviderEnum_ResponseAdapter).fromJson(reader,
                            customScalarAdapters)
                    2 -> provider_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Throws if __typename was never read; all other fields may be null.
            return it.alvelix.loft.fragment.MyVideo.Video(
                __typename = __typename!!,
                provider = provider,
                provider_id = provider_id
            )
        }

        /**
         * All three keys are always written, with null values emitted explicitly.
         */
        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyVideo.Video) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("provider")
            NullableAdapter(VideoProviderEnum_ResponseAdapter).toJson(writer, customScalarAdapters, value.provider)

            writer.name("provider_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider_id)
        }
    }

    public object Next_episode : Adapter<it.alvelix.loft.fragment.MyVideo.Next_episode> {
        /**
         * Positions 0 to 2 correspond to the branches in Next_episode.fromJson.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "content_availability_error")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyVideo.Next_episode {
            var __typename: String? = null
            var id: String? = null
            var content_availability_error: UnavailabilityMotivationEnum? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A null or missing content_availability_error leaves the field null; any
                    // other value is decoded to UnavailabilityMotivationEnum.
                    2 -> content_availability_error = NullableAdapter(UnavailabilityMotivationEnum_ResponseAdapter).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // __typename and id are required, as they are for the other adapters that carry an id.
            return it.alvelix.loft.fragment.MyVideo.Next_episode(
                __typename = __typename!!,
                id = id!!,
                content_availability_error = content_availability_error
            )
        }

        /**
         * The write order follows RESPONSE_NAMES, so content_availability_error always comes last
         * and is written as null when absent.
         */
        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyVideo.Next_episode) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("content_availability_error")
            NullableAdapter(UnavailabilityMotivationEnum_ResponseAdapter).toJson(writer, customScalarAdapters, value.content_availability_error)
        }
    }
}
