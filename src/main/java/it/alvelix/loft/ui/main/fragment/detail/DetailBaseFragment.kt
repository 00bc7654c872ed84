/*
 * Toggles whether the current profile prefers or likes the series or show in the detail view,
 * writing the Apollo normalized cache first and the server second. addPreferred and addLike follow
 * the same path. Each reads the profile from mainViewModel, copies its list for the loaded item,
 * and adds or drops that item. It then writes the copy under the profile's cache key with publish
 * set, runs the matching add or remove mutation, and calls mainViewModel's retrieve methods. When
 * a mutation throws ApolloException, restoreProfile writes back the profile snapshot taken at the
 * start, logs the error and calls both retrieve methods again. Both view model fields must be set
 * before either toggle is called.
 */
package it.alvelix.loft.ui.main.fragment.detail

import android.util.Log

import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.exception.ApolloException

import it.alvelix.loft.LikeAddMutation
import it.alvelix.loft.LikeRemoveMutation
import it.alvelix.loft.PreferredAddMutation
import it.alvelix.loft.PreferredRemoveMutation
import it.alvelix.loft.fragment.MyProfile
import it.alvelix.loft.fragment.MyProfileImpl
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.TvLoftCacheKey
import it.alvelix.loft.type.AddLikeInput
import it.alvelix.loft.type.AddPreferenceInput
import it.alvelix.loft.type.PreferableTypeEnum
import it.alvelix.loft.type.RemoveLikeInput
import it.alvelix.loft.type.RemovePreferenceInput
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.util.BaseFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Declared open; subclasses inherit addPreferred, addLike and the two view model fields those
 * methods read.
 */
open class DetailBaseFragment : BaseFragment() {

    /**
     * Supplies the series or show being displayed. A lateinit read before assignment throws
     * UninitializedPropertyAccessException, and the read happens inside the coroutine, so this
     * must be assigned before the first toggle call.
     */
    lateinit var detailViewModel: DetailViewModel
    /**
     * Holds the profile whose lists are edited, and receives the retrieveProfile and
     * retrieveProfileList calls after every toggle.
     */
    lateinit var mainViewModel: MainViewModel

    /**
     * pref true adds the loaded item to the profile's preferred list and false removes it. The
     * call returns at once: the work runs in a coroutine on the main dispatcher, and the Deferred
     * from async is not kept.
     */
    fun addPreferred(pref: Boolean) {

        CoroutineScope(Dispatchers.Main).async {

            // The profile is captured once here, and nothing happens if none is loaded.
            // restoreProfile writes this same snapshot back, so a failure in the show half also
            // reverts a series change made earlier in the same call.
            mainViewModel.profile.value?.let { profile ->
                try {

                // Series and show are checked independently. If both hold data, both are toggled
                // in one call, each with its own cache write, mutation and retrieve calls.
                detailViewModel.series.value?.data?.let { series ->

                    var updated = profile.preferred_series?.toMutableList()

                    // The cached profile is updated before the mutation is sent
                    if (pref) {
                        // If preferred_series is null, updated is null, the add is skipped and the
                        // copy below keeps a null list. The add does not look for an existing
                        // entry with the same id.
                        updated?.add(
                            MyProfile.Preferred_series(
                                TvLoftCacheKey.SERIES.rawValue,
                                series.id
                            )
                        )
                        // Example: preferred_series [A, B] with series C becomes [A, B, C] here.
                        // If the mutation then throws, restoreProfile writes [A, B] back.
                        val updatedProfile = profile.copy(preferred_series = updated)
                        val normalizedCache = GraphQL.instance.client.apolloStore
                        // publish = true notifies watchers of this store record, so observers see
                        // the new list before the server answers.
                        normalizedCache.writeFragment(
                            MyProfileImpl(),
                            TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                            updatedProfile,
                            publish = true
                        )

                        val apolloClient = GraphQL.instance.client
                        // execute suspends until the server answers. A thrown ApolloException
                        // jumps straight to the catch, skipping the retrieve calls below and the
                        // whole show half.
                        val response = apolloClient.mutation(
                            PreferredAddMutation(
                                AddPreferenceInput(
                                    profile.id,
                                    PreferableTypeEnum.SERIES, series.id
                                )
                            )
                        ).execute()

                    }
                    else {
                        // removeAll drops every entry whose id matches, so repeated entries all
                        // go. Null entries stay unless series.id is itself null.
                        updated?.removeAll { it?.id == series.id }
                        val updatedProfile = profile.copy(preferred_series = updated)
                        val normalizedCache = GraphQL.instance.client.apolloStore
                        normalizedCache.writeFragment(
                            MyProfileImpl(),
                            TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                            updatedProfile,
                            publish = true
                        )

                        val apolloClient = GraphQL.instance.client
                        val response = apolloClient.mutation(
                            PreferredRemoveMutation(
                                RemovePreferenceInput(
                                    profile.id,
                                    PreferableTypeEnum.SERIES, series.id
                                )
                            )
                        ).execute()
                    }

                    val normalizedCache = GraphQL.instance.client.apolloStore
                    normalizedCache.readFragment(
                        MyProfileImpl(),
                        TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                    )

                    // Reached only after the mutation returned without throwing, so these calls
                    // follow the server change.
                    mainViewModel.retrieveProfile(profile.id)
                    mainViewModel.retrieveProfileList()
                }

                // Same flow for shows, with the branch order reversed: the removal case is tested
                // first here.
                detailViewModel.show.value?.data?.let { show ->

                    var updated = profile.preferred_shows?.toMutableList()

                    if (!pref) {
                        updated?.removeAll { it?.id == show.id }
                        val updatedProfile = profile.copy(preferred_shows = updated)
                        val normalizedCache = GraphQL.instance.client.apolloStore
                        normalizedCache.writeFragment(
                            MyProfileImpl(),
                            TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                            updatedProfile,
                            publish = true
                        )

                        val apolloClient = GraphQL.instance.client
                        val response = apolloClient.mutation(
                            PreferredRemoveMutation(
                                RemovePreferenceInput(
                                    profile.id,
                                    PreferableTypeEnum.SHOW, show.id
                                )
                            )
                        ).execute()
                    }
                    else {
                        // If preferred_shows is null, this add is skipped and preferred_shows
                        // stays null in the copy. The entry is built from the show kind's raw
                        // value and the show id.
                        updated?.add(
                            MyProfile.Preferred_show(
                                TvLoftCacheKey.SHOW.rawValue,
                                show.id
                            )
                        )
                        // The copy changes only preferred_shows; any series change written above
                        // is not carried in it, because profile is still the snapshot from the
                        // start.
                        val updatedProfile = profile.copy(preferred_shows = updated)
                        val normalizedCache = GraphQL.instance.client.apolloStore
                        normalizedCache.writeFragment(
                            MyProfileImpl(),
                            TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                            updatedProfile,
                            publish = true
                        )

                        val apolloClient = GraphQL.instance.client
                        val response = apolloClient.mutation(
                            PreferredAddMutation(
                                AddPreferenceInput(
                                    profile.id,
                                    PreferableTypeEnum.SHOW, show.id
                                )
                            )
                        ).execute()

                    }

                    val normalizedCache = GraphQL.instance.client.apolloStore
                    normalizedCache.readFragment(
                        MyProfileImpl(),
                        TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                    )

                    mainViewModel.retrieveProfile(profile.id)
                    mainViewModel.retrieveProfileList()
                }
                } catch (e: ApolloException) {
                    // Only ApolloException reaches this branch. The message names the operation
                    // for the log.
                    restoreProfile(profile, "Preference update failed", e)
                }
            }
        }

    }

    /**
     * Mirror of addPreferred for liked_series and liked_shows, using the like mutations: like true
     * adds the loaded item, false removes it.
     */
    fun addLike(like: Boolean) {

        CoroutineScope(Dispatchers.Main).async {
            // Same single snapshot as in addPreferred; it is both the base for every copy below
            // and the value restored on failure.
            mainViewModel.profile.value?.let { profile ->
                try {

                detailViewModel.series.value?.data?.let { series ->

                    var updated = profile.liked_series?.toMutableList()

                    // The cached profile is updated before the mutation is sent
                    if (like) {
                        // A null liked_series leaves updated null, so nothing is added and the
                        // written copy keeps liked_series null.
                        updated?.add(
                            MyProfile.Liked_series(
                                TvLoftCacheKey.SERIES.rawValue,
                                series.id
                            )
                        )
                        val updatedProfile = profile.copy(liked_series = updated)
                        val normalizedCache = GraphQL.instance.client.apolloStore
                        normalizedCache.writeFragment(
                            MyProfileImpl(),
                            TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                            updatedProfile,
                            publish = true
                        )

                        val apolloClient = GraphQL.instance.client
                        // A thrown ApolloException here skips the series retrieve calls and the
                        // show half.
                        val response = apolloClient.mutation(
                            LikeAddMutation(
                                AddLikeInput(
                                    profile.id,
                                    PreferableTypeEnum.SERIES, series.id
                                )
                            )
                        ).execute()

                    }
                    else {
                        // Removes all entries whose id equals the series id; an id absent from the
                        // list leaves it unchanged, and the unchanged copy is still written and
                        // the remove mutation still sent.
                        updated?.removeAll { it?.id == series.id }
                        val updatedProfile = profile.copy(liked_series = updated)
                        val normalizedCache = GraphQL.instance.client.apolloStore
                        normalizedCache.writeFragment(
                            MyProfileImpl(),
                            TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                            updatedProfile,
                            publish = true
                        )

                        val apolloClient = GraphQL.instance.client
                        val response = apolloClient.mutation(
                            LikeRemoveMutation(
                                RemoveLikeInput(
                                    profile.id,
                                    PreferableTypeEnum.SERIES, series.id
                                )
                            )
                        ).execute()
                    }

                    val normalizedCache = GraphQL.instance.client.apolloStore
                    normalizedCache.readFragment(
                        MyProfileImpl(),
                        TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                    )

                    mainViewModel.retrieveProfile(profile.id)
                    mainViewModel.retrieveProfileList()
                }

                // Runs even after the series half when both are loaded, starting again from the
                // original snapshot rather than the profile just written.
                detailViewModel.show.value?.data?.let { show ->

                    var updated = profile.liked_shows?.toMutableList()

                    // Removal is tested first here, the reverse of the series half.
                    if (!like) {
                        updated?.removeAll { it?.id == show.id }
                        val updatedProfile = profile.copy(liked_shows = updated)
                        val normalizedCache = GraphQL.instance.client.apolloStore
                        normalizedCache.writeFragment(
                            MyProfileImpl(),
                            TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                            updatedProfile,
                            publish = true
                        )

                        val apolloClient = GraphQL.instance.client
                        val response = apolloClient.mutation(
                            LikeRemoveMutation(
                                RemoveLikeInput(
                                    profile.id,
                                    PreferableTypeEnum.SHOW, show.id
                                )
                            )
                        ).execute()
                    }
                    else {
                        updated?.add(
                            MyProfile.Liked_show(
                                TvLoftCacheKey.SHOW.rawValue,
                                show.id
                            )
                        )
                        // Example: liked_shows [S1] with show S2 becomes [S1, S2]; on failure the
                        // cache goes back to [S1].
                        val updatedProfile = profile.copy(liked_shows = updated)
                        val normalizedCache = GraphQL.instance.client.apolloStore
                        normalizedCache.writeFragment(
                            MyProfileImpl(),
                            TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                            updatedProfile,
                            publish = true
                        )

                        val apolloClient = GraphQL.instance.client
                        val response = apolloClient.mutation(
                            LikeAddMutation(
                                AddLikeInput(
                                    profile.id,
                                    PreferableTypeEnum.SHOW, show.id
                                )
                            )
                        ).execute()

                    }

                    val normalizedCache = GraphQL.instance.client.apolloStore
                    normalizedCache.readFragment(
                        MyProfileImpl(),
                        TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
                    )


                    // Reached only if both the cache write and the like mutation for the show
                    // completed without throwing.
                    mainViewModel.retrieveProfile(profile.id)
                    mainViewModel.retrieveProfileList()
                }
                } catch (e: ApolloException) {
                    // Any series like already written in this call is also rolled back, since the
                    // restored value is the starting snapshot.
                    restoreProfile(profile, "Like update failed", e)
                }
            }

        }
    }

    /**
     * A failed mutation puts back the profile as it was before the cache was written, then reloads
     * it.
     */
    private suspend fun restoreProfile(profile: MyProfile, message: String, e: ApolloException) {
        // Same cache key as every optimistic write, and publish = true, so observers see the
        // rollback just as they saw the change.
        GraphQL.instance.client.apolloStore.writeFragment(
            MyProfileImpl(),
            TvLoftCacheKey.getCacheKey(type = TvLoftCacheKey.PROFILE, id = profile.id),
            profile,
            publish = true
        )
        Log.e("DetailBaseFragment", message, e)
        // Requests the profile and the list again after the rollback, following the same order as
        // the success path.
        mainViewModel.retrieveProfile(profile.id)
        mainViewModel.retrieveProfileList()
    }
}
