/*
 * Keeps the session token and selected profile in a private SharedPreferences file, and tears down
 * per-user state on logout. GraphQL's HTTP interceptor reads getToken on each request, and its 401
 * handling calls logout. The setters save with commit, which writes synchronously, so the next
 * read sees the new value as soon as the call returns. Each setter also wipes WebView storage, so
 * web content keeps no data from the previous identity or profile.
 */
package it.alvelix.loft.manager

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage

import com.apollographql.apollo3.cache.normalized.apolloStore
import com.google.firebase.crashlytics.FirebaseCrashlytics

import it.alvelix.loft.App
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.download.DownloadVideoManager

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class UserDataManager {

    fun setToken(accessToken: String) {
        val userPref = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
        val editor = userPref.edit()
        editor.putString(PREF_ACCESS_TOKEN, accessToken)

        WebStorage.getInstance().deleteAllData()
        editor.commit()
    }

    fun setProfileId(id: String) {
        AnalyticsHelper.setUserProperty("profile_id", id)

        val userPref = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
        val editor = userPref.edit()
        editor.putString(PREF_PROFILE_ID, id)

        WebStorage.getInstance().deleteAllData()

        editor.commit()
    }

    fun removeProfileId() {
        val userPref = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
        val editor = userPref.edit()
        editor.remove(PREF_PROFILE_ID)

        WebStorage.getInstance().deleteAllData()

        editor.commit()
    }

    fun getToken(): String? {
        val userPref = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
        return userPref.getString(PREF_ACCESS_TOKEN, null)
    }

    fun getProfileId(): String? {
        val userPref = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
        return userPref.getString(PREF_PROFILE_ID, null)
    }

    /**
     * Clears analytics identity, stored credentials, web storage, the GraphQL cache, the FCM
     * token, downloads, the HTTP cache directory and cookies.
     */
    fun logout() {
        AnalyticsHelper.setUserId(null)
        AnalyticsHelper.setUserProperty("profile_id", null)
        AnalyticsHelper.setUserProperty("subscription_status", null)

        val userPref = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
        val editor = userPref.edit()
        // Putting null removes the key, so getToken and getProfileId then return null and requests
        // carry no Authorization header.
        editor.putString(PREF_ACCESS_TOKEN, null)
        editor.putString(PREF_PROFILE_ID, null)
        editor.commit()

        WebStorage.getInstance().deleteAllData()
        // Empties the in-memory normalized cache, so no User or Profile record of the previous
        // account survives.
        GraphQL.instance.client.apolloStore.clearAll()

        FcmManager.instance.deleteFcmToken()

        DownloadVideoManager.instance.deleteAll()

        // Deletes the HttpCache directory under the app cache dir, with everything inside it, if
        // it exists.
        val dir = File(App.instance.cacheDir, "HttpCache")
        if (dir.exists()) dir.deleteRecursively()

        try {
            // Cookie removal is posted to the main dispatcher and its completion callback is
            // ignored, so logout does not wait for the cookies to be gone.
            CoroutineScope(Dispatchers.Main).async {
                CookieManager.getInstance().removeAllCookies { }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("ClearCookie: ${e.message}"))
        }
    }

    companion object {
        private const val PREF_ACCESS_TOKEN = "accessTokenV4"
        private const val PREF_PROFILE_ID = "profileID"
        private const val PREF_USER_FILE = "userPref"

        val instance: UserDataManager by lazy { Holder.instance }
    }

    private object Holder {
        val instance = UserDataManager()
    }
}
