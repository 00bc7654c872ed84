/*
 * Stores one pending deep link in the private "userPref" preferences file as a type string plus
 * its extra serialized to JSON, and reads it back as a typed DeeplinkData. setDeeplink and clear
 * overwrite or remove that pair and also wipe WebView web storage. getDeeplink chooses the class
 * to parse by comparing the stored type with the DeeplinkType raw values.
 */
package it.alvelix.loft.manager

import android.content.Context
import android.webkit.WebStorage
import com.google.gson.GsonBuilder
import it.alvelix.loft.App

/**
 * This constant is file-private, so this preference file is separate from the "USER_PREF" file
 * used by FcmManager.
 */
private const val PREF_USER_FILE = "userPref"
private const val PREF_DEEPLINK_TYPE = "deeplink_type"
private const val PREF_DEEPLINK_DATA = "deeplink_data"

class DeepLinkManager {
    companion object {
        val instance: DeepLinkManager by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = DeepLinkManager()
    }

    fun setDeeplink(type: String, extra: DeeplinkExtra) {
        val sharedPreferences = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()
        val gson = GsonBuilder().create()
        // The three checks cascade, so the most specific match wins. A DeeplinkExtraShow is
        // serialized as a show, otherwise a DeeplinkExtraSeries as a series, otherwise a
        // DeeplinkExtraCategory as a category, and a plain DeeplinkExtra is stored as "{}".
        val categoryJson = if (extra is DeeplinkExtraCategory) gson.toJson(extra, DeeplinkExtraCategory::class.java)
            .toString()
        else "{}"
        val seriesJson = if (extra is DeeplinkExtraSeries) gson.toJson(extra, DeeplinkExtraSeries::class.java)
            .toString()
        else categoryJson
        val extraJson = if (extra is DeeplinkExtraShow) gson.toJson(extra, DeeplinkExtraShow::class.java)
            .toString()
        else seriesJson
        // The type is stored as given and not checked against DeeplinkType, so getDeeplink later
        // returns null for any value outside its three raw values.
        editor?.putString(PREF_DEEPLINK_TYPE, type)
        editor?.putString(PREF_DEEPLINK_DATA, extraJson)
        // Clears all WebView web storage before the edit is saved.
        WebStorage.getInstance().deleteAllData()
        editor?.apply()
    }

    fun getDeeplink(): DeeplinkData? {
        var deeplinkData: DeeplinkData? = null
        val type =
            App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
                ?.getString(PREF_DEEPLINK_TYPE, null)
        val json =
            App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
                ?.getString(PREF_DEEPLINK_DATA, null)
        // For example, a stored type "series" parses the JSON as DeeplinkExtraSeries. A missing or
        // unknown type leaves the result null.
        if (type == DeeplinkType.SHOW.rawValue) {
            val gson = GsonBuilder().create()
            println("DEEPLINK - read show: $json")
            val deeplinkExtra: DeeplinkExtraShow? =
                gson.fromJson(json, DeeplinkExtraShow::class.java)
            deeplinkData = DeeplinkData(DeeplinkType.SHOW, deeplinkExtra)
        } else if (type == DeeplinkType.SERIES.rawValue) {
            val gson = GsonBuilder().create()
            println("DEEPLINK - read series: $json")
            val deeplinkExtra: DeeplinkExtraSeries? =
                gson.fromJson(json, DeeplinkExtraSeries::class.java)
            deeplinkData = DeeplinkData(DeeplinkType.SERIES, deeplinkExtra)
        } else if (type == DeeplinkType.CATEGORY.rawValue) {
            val gson = GsonBuilder().create()
            val deeplinkExtra: DeeplinkExtraCategory? =
                gson.fromJson(json, DeeplinkExtraCategory::class.java)
            deeplinkData = DeeplinkData(DeeplinkType.CATEGORY, deeplinkExtra)
        }
        return deeplinkData
    }

    /**
     * Removes both keys in one edit, which apply saves in the background.
     */
    fun clear() {
        val sharedPreferences = App.instance.getSharedPreferences(PREF_USER_FILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()
        editor?.remove(PREF_DEEPLINK_TYPE)
        editor?.remove(PREF_DEEPLINK_DATA)
        WebStorage.getInstance().deleteAllData()
        editor?.apply()
    }
}
