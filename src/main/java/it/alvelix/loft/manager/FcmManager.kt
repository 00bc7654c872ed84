/*
 * Keeps the device's Firebase Cloud Messaging token registered with the backend through a GraphQL
 * AddUserDevice mutation, tracking progress in three flags in the "USER_PREF" preferences file.
 * checkToken, which does nothing on TV, fetches the token, stores it and calls syncFcmToken. While
 * the need-delete flag is set, syncFcmToken deletes the Firebase token, clears the flag and calls
 * checkToken again so that a fresh token is fetched. Once the flag is clear and a user token
 * exists, an unsynced token is subscribed to the "all" topic and sent to the backend, and a
 * successful reply marks it synced.
 */
package it.alvelix.loft.manager

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import it.alvelix.loft.AddUserDeviceMutation
import it.alvelix.loft.App
import it.alvelix.loft.type.AddUserDeviceInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private const val PREF_USER_FILE = "USER_PREF"
private const val PREF_FCM_TOKEN_SYNCED = "pref_fcm_token_synced"
/**
 * This flag reads as true when missing, so on a first run the first fetched token is deleted once
 * and replaced.
 */
private const val PREF_FCM_TOKEN_NEED_DELETE = "firebaseTokenNeedDelete"
private const val PREF_FCM_TOKEN = "fcmToken_"

class FcmManager {
    companion object {
        val instance: FcmManager by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = FcmManager()
    }

    fun deleteFcmToken() {
        val sharedPreferences = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)

        val myEdit = sharedPreferences?.edit()
        // The reset is saved with commit, which writes synchronously, before the asynchronous
        // delete starts.
        myEdit?.putBoolean(PREF_FCM_TOKEN_SYNCED, false)
        myEdit?.putBoolean(PREF_FCM_TOKEN_NEED_DELETE, true)
        myEdit?.putString(PREF_FCM_TOKEN, null)
        myEdit?.commit()
        FirebaseMessaging.getInstance().deleteToken()
            .addOnCompleteListener {
                val sharedPreferencesNew =
                    App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
                val editNew = sharedPreferencesNew?.edit()
                editNew?.putBoolean(PREF_FCM_TOKEN_NEED_DELETE, false)
                editNew?.commit()
                checkToken()
            }
    }

    private fun needDeleteToken(): Boolean {
        val sharedPreferences =
            App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)

        return sharedPreferences?.getBoolean(PREF_FCM_TOKEN_NEED_DELETE, true) ?: true
    }

    private fun getFcmToken(): String? {
        val sharedPreferences = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
        return sharedPreferences?.getString(PREF_FCM_TOKEN, null)
    }

    private fun isTokenSynced(): Boolean {
        val sharedPreferences =
            App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)

        return sharedPreferences?.getBoolean(PREF_FCM_TOKEN_SYNCED, false) ?: false
    }

    /**
     * Saves the token without touching the synced flag. After a successful sync, a newly stored
     * token is therefore not sent again until deleteFcmToken resets the flag.
     */
    private fun setFcmToken(fcmToken: String) {
        val sharedPreferences = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
        val myEdit = sharedPreferences?.edit()
        myEdit?.putString(PREF_FCM_TOKEN, fcmToken)
        myEdit?.commit()
    }

    internal fun setFcmTokenSynced() {
        val sharedPreferences = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
        val myEdit = sharedPreferences?.edit()
        myEdit?.putBoolean(PREF_FCM_TOKEN_SYNCED, true)
        myEdit?.commit()
    }

    private fun syncFcmToken() {
        if (needDeleteToken()) {
            deleteFcmToken()
        } else {
            val userToken = UserDataManager.instance.getToken()
            val fcmToken = getFcmToken()
            val isTokenSynced = isTokenSynced()
            // Without a user token nothing is sent and the synced flag stays false, so a later
            // checkToken tries again.
            if ((userToken != null) && (fcmToken != null) && !isTokenSynced) {
                FirebaseMessaging.getInstance().subscribeToTopic("all")
                // execute suspends on the Main dispatcher instead of blocking it, and the returned
                // Deferred is never awaited.
                CoroutineScope(Dispatchers.Main).async {
                    try {
                        val response =
                            GraphQL.instance.client.mutation(
                                AddUserDeviceMutation(
                                    input = AddUserDeviceInput(
                                        registration_id = Optional.present(fcmToken)
                                    )
                                )
                            ).execute().data
                        // Only an explicit true marks the token synced; false or null leaves it
                        // unsynced for the next attempt.
                        response?.addUserDevice?.let { success ->
                            if (success) {
                                setFcmTokenSynced()
                            }
                        }
                    } catch (e: ApolloException) {
                        // the token stays marked as not synced
                    }
                }
            }
        }
    }

    fun checkToken() {
        val uimode = ContextCompat.getSystemService(
            App.instance.applicationContext,
            UiModeManager::class.java
        );
        if (uimode?.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->
                    if (!task.isSuccessful()) {
                        return@OnCompleteListener
                    }
                    // A successful task with a null result does nothing.
                    task.result?.let {
                        setFcmToken(it)
                        syncFcmToken()
                    }
                }
            )
        }
    }
}
