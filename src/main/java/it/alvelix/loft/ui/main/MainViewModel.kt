/*
 * Fetches the main screen's data over GraphQL and publishes each result through its own LiveData
 * field. Every retrieve method launches a coroutine in a scope with a supervisor job, so one
 * failed child does not cancel its siblings, and onCleared cancels them all. Five methods follow
 * one pattern: post LOADING, then DATA for a non-null payload, GENERIC with the response for a
 * null payload, or OFFLINE when Apollo throws. The me and profile fields hold plain nullable
 * values instead, and retrieveProfile calls retrieveMe when the server reports Forbidden.
 */
package it.alvelix.loft.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.exception.ApolloException
import it.alvelix.loft.CategoriesQuery
import it.alvelix.loft.MeQuery
import it.alvelix.loft.NotificationsQuery
import it.alvelix.loft.PageQuery
import it.alvelix.loft.ProfileListQuery
import it.alvelix.loft.ProfileQuery
import it.alvelix.loft.SearchSuggestedQuery
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.data.AnalyticsSubscriptionStatus
import it.alvelix.loft.download.DownloadingItem
import it.alvelix.loft.fragment.MyProfile
import it.alvelix.loft.fragment.MyProfileList
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.type.PagePlatformEnum
import it.alvelix.loft.type.PageSectionEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

class MainViewModel : ViewModel() {
    var categories: MutableLiveData<ModelData<List<CategoriesQuery.Category>>> = MutableLiveData()
    var page: MutableLiveData<ModelData<PageQuery.Page>> = MutableLiveData()
    var suggestedSearch: MutableLiveData<ModelData<List<SearchSuggestedQuery.Suggested>>> = MutableLiveData()
    var profile: MutableLiveData<MyProfile?> = MutableLiveData()
    var profileList: MutableLiveData<ModelData<MyProfileList?>> = MutableLiveData()
    var me: MutableLiveData<MeQuery.Data?> = MutableLiveData()
    var notifications: MutableLiveData<ModelData<List<NotificationsQuery.PushNotification>?>> = MutableLiveData()
    var downloadingItem: MutableLiveData<DownloadingItem?> = MutableLiveData()

    /**
     * The Main dispatcher lets the coroutines assign LiveData.value directly, which has to happen
     * on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        // Cancelling here stops any request still in flight, so no result is written after the
        // view model is gone.
        scope.cancel()
        super.onCleared()
    }

    /**
     * Only these four fields are reset; page, suggestedSearch, notifications and downloadingItem
     * keep their last values, and observers of the reset fields receive null.
     */
    fun clear() {
        categories.value = null
        me.value = null
        profile.value = null
        profileList.value = null
    }

    fun retrieveMe() {
        scope.async {
            try {
                val response = GraphQL.instance.client.query(MeQuery()).execute()
                // The whole Data object is kept only when it has a me entry, so null means either
                // no account data or a failed request.
                if (response.data?.me != null) {
                    me.value = response.data
                } else {
                    me.value = null
                }
            } catch (e: ApolloException) {
                me.value = null
            }
        }
    }

    fun retrieveNotifications() {
        scope.async {
            // LOADING is posted before the request starts, so observers can show progress until
            // one of the three outcomes replaces it.
            notifications.value = ModelData(ModelDataState.LOADING, null, null)
            try {
                val response = GraphQL.instance.client.query(NotificationsQuery()).execute()
                val pushNotifications = response.data?.pushNotifications
                if (pushNotifications != null) {
                    // Null entries are dropped, so [a, null, b] becomes [a, b], and an empty list
                    // still counts as DATA.
                    notifications.value = ModelData(ModelDataState.DATA, pushNotifications.filterNotNull(), null)
                } else {
                    // The response is passed on with the error so observers can inspect what the
                    // server returned.
                    notifications.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.GENERIC, response))
                }
            } catch (e: ApolloException) {
                notifications.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.OFFLINE, null))
            }
        }
    }

    fun retrieveProfile(id: String) {
        scope.async {
            try {
                val response = GraphQL.instance.client.query(ProfileQuery(id)).execute()
                val myProfile = response.data?.profile?.myProfile
                if (myProfile != null) {
                    // The subscription property is set from the profile's user expiry before the
                    // profile is published, and a missing user yields a null expiry.
                    AnalyticsHelper.setUserProperty(
                        "subscription_status",
                        AnalyticsSubscriptionStatus.status(myProfile.user?.subscription_expires_at)
                    )
                    profile.value = myProfile
                } else {
                    // A forbidden profile is dropped and the account data is fetched again
                    response.errors?.let {
                        for (e in it) {
                            // The match is an exact string compare, so each matching error entry
                            // removes the stored id and starts another retrieveMe, which runs in
                            // its own coroutine without being awaited.
                            if (e.message == "Forbidden") {
                                UserDataManager.instance.removeProfileId()
                                retrieveMe()
                            }
                        }
                    }

                    // Any null payload clears the profile, whether or not a Forbidden error was
                    // found.
                    profile.value = null
                }
            } catch (e: ApolloException) {
                profile.value = null
            }
        }
    }

    fun retrieveCategories() {
        scope.async {
            categories.value = ModelData(ModelDataState.LOADING, null, null)
            try {
                val response = GraphQL.instance.client.query(CategoriesQuery()).execute()
                // This local shadows the property of the same name, so the property has to be
                // reached through this@MainViewModel.
                val categories = response.data?.categories
                if (categories != null) {
                    this@MainViewModel.categories.value = ModelData(ModelDataState.DATA, categories.filterNotNull(), null)
                } else {
                    this@MainViewModel.categories.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.GENERIC, response))
                }
            } catch (e: ApolloException) {
                this@MainViewModel.categories.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.OFFLINE, null))
            }
        }
    }

    fun retrieveHome() {
        scope.async {
            page.value = ModelData(ModelDataState.LOADING, null, null)
            try {
                // The home page is always requested for the mobile platform and the home section.
                val response = GraphQL.instance.client.query(PageQuery(PagePlatformEnum.MOBILE, PageSectionEnum.HOME)).execute()
                val pageVal = response.data?.page
                if (pageVal != null) {
                    page.value = ModelData(ModelDataState.DATA, pageVal, null)
                } else {
                    page.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.GENERIC, response))
                }
            } catch (e: ApolloException) {
                page.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.OFFLINE, null))
            }
        }
    }

    fun retrieveSuggestedSearch() {
        scope.async {
            suggestedSearch.value = ModelData(ModelDataState.LOADING, null, null)
            try {
                val response = GraphQL.instance.client.query(SearchSuggestedQuery()).execute()
                val suggestedVal = response.data?.suggested
                if (suggestedVal != null) {
                    suggestedSearch.value = ModelData(ModelDataState.DATA, suggestedVal.filterNotNull(), null)
                } else {
                    suggestedSearch.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.GENERIC, response))
                }
            } catch (e: ApolloException) {
                suggestedSearch.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.OFFLINE, null))
            }
        }
    }

    fun retrieveProfileList() {
        scope.async {
            profileList.value = ModelData(ModelDataState.LOADING, null, null)
            try {
                // Without a stored profile id the coroutine returns early, so profileList stays at
                // the LOADING state set just above.
                val id = UserDataManager.instance.getProfileId() ?: return@async
                val response = GraphQL.instance.client.query(ProfileListQuery(id)).execute()
                val profileListVal = response.data?.profile?.myProfileList
                if (profileListVal != null) {
                    profileList.value = ModelData(ModelDataState.DATA, profileListVal, null)
                } else {
                    profileList.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.GENERIC, response))
                }
            } catch (e: ApolloException) {
                profileList.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.OFFLINE, null))
            }
        }
    }
}

/**
 * Assigning the current value to itself makes LiveData dispatch again, so observers see changes
 * made inside the held object; like any value assignment it must run on the main thread.
 */
fun <T> MutableLiveData<T>.notifyValueModified() {
    value = value
}
