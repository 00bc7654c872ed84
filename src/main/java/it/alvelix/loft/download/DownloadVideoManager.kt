/*
 * Tracks downloaded videos in two places: as a JSON array in shared preferences and as files in
 * the DIRECTORY folder under the app's files dir. Each read parses the stored JSON again, and
 * every write replaces the whole list. checkDownloads reconciles the two stores: it wipes both
 * when there is no token, lets the backend drop stale entries, and deletes files that no known
 * item points to.
 */
package it.alvelix.loft.download

import android.content.Context
import com.apollographql.apollo3.exception.ApolloException
import com.google.gson.GsonBuilder
import it.alvelix.loft.App
import it.alvelix.loft.CheckDownloadsQuery
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.UserDataManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DownloadVideoManager {

    private val PREF_USER_FILE = "USER_PREF"
    private val PREF_DOWNLOAD_ITEMS = "PREF_DOWNLOAD_ITEMS"
    
    /**
     * Parsed again on each access; a missing key gives the default empty array, and so does a null
     * parse result.
     */
    val items: Array<DownloadVideoItem>
        get() {
            val sharedPreferences = App.instance.getSharedPreferences(this.PREF_USER_FILE, Context.MODE_PRIVATE)
            val json = sharedPreferences.getString(this.PREF_DOWNLOAD_ITEMS, "[]")
            val gson = GsonBuilder().create()
            return gson.fromJson(json, Array<DownloadVideoItem>::class.java) ?: emptyArray()
        }

    /**
     * Items with a null id are skipped, so this list can be shorter than items.
     */
    val ids: List<String>
        get () {
            val ids = ArrayList<String>()
            for (item in this.items) {
                item.id?.let { ids.add(it) }
            }
            return ids
        }

    /**
     * Returns the first item with this id; save does not check for duplicates, so later entries
     * with the same id are never returned.
     */
    fun getItem(id: String): DownloadVideoItem? {
        for(item in this.items) {
            if(item.id == id) return item
        }
        return null
    }

    /**
     * Removes only the first entry with this id and its file; the list is written back even when
     * nothing matched.
     */
    fun delete(id: String) {
        val items = this.items.toMutableList()
        val item = items.firstOrNull { it.id == id }
        if(item != null) {
            val file = item.location.let { File(App.instance.filesDir,  it ?: "------") }
            if(file.exists()) {
                println("delete file: ${file.path}")
                file.delete()
            }
            items.remove(item)
        }
        val gson = GsonBuilder().create()
        val json = gson.toJson(items)
        val sharedPreferences = App.instance.getSharedPreferences(this.PREF_USER_FILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(this.PREF_DOWNLOAD_ITEMS, json)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next items read already sees the change.
        editor.apply()
    }

    fun deleteAll() {
        val file = File(App.instance.filesDir, DIRECTORY)
        if(file.exists()) { file.deleteRecursively() }
        val sharedPreferences = App.instance.getSharedPreferences(this.PREF_USER_FILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // With the key removed, items falls back to "[]" and returns an empty array.
        editor.remove(this.PREF_DOWNLOAD_ITEMS)
        editor.apply()
    }

    fun save(item: DownloadVideoItem) {
        val items = this.items.toMutableList()
        items.add(item)
        val gson = GsonBuilder().create()
        val json = gson.toJson(items)
        val sharedPreferences = App.instance.getSharedPreferences(this.PREF_USER_FILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(this.PREF_DOWNLOAD_ITEMS, json)
        editor.apply()
    }

    /**
     * currentDownloadItem only protects its file from the folder sweep below; it is neither saved
     * nor sent to the backend.
     */
    fun checkDownloads(currentDownloadItem: DownloadVideoItem?) {
        if(UserDataManager.instance.getToken() == null) {
            deleteAll()
            return
        }
        // get downloads list from backend
        val ids = this.ids
        val items = this.items
        if(ids.isNotEmpty()) {
            // The query runs in a coroutine that is never awaited, so the folder sweep below goes
            // ahead without its result.
            CoroutineScope(Dispatchers.Main).async {
                try {
                    val query = CheckDownloadsQuery(ids)
                    val data = GraphQL.instance.client.query(query).execute().data
                    data?.shows?.forEach { show ->
                        val item = show?.myDownloadItem
                        if(item != null) {
                            for(downloadItem in items) {
                                if(item.id == downloadItem.id) {
                                    // A missing provider_id becomes "-", and so does an empty or
                                    // missing stored video_id, so the two compare as equal.
                                    val videoId: String = item.video?.provider_id ?: "-"
                                    // Deleted when the backend reports a different provider video
                                    // or any availability error; each delete call rereads and
                                    // rewrites preferences.
                                    if((videoId != (downloadItem.video_id?.ifEmpty { "-" } ?: "-")) || item.content_availability_error != null) {
                                        this@DownloadVideoManager.delete(item.id)
                                    }
                                }
                            }
                        }
                    }
                } catch(e: ApolloException) {
                    // the backend check is skipped on network errors
                }
            }
        }
        // check downloading list
        val list = items.toMutableList()
        currentDownloadItem?.let { list.add(it) }
        val folder = File(App.instance.filesDir, DIRECTORY)
        if(folder.exists()) {
            folder.listFiles()?.let { files ->
                for(file in files) {
                    var found = false
                    for(listItem in list) {
                        // Matching is by substring: a location of /video/a.mp4 keeps the file
                        // <filesDir>/video/a.mp4, and a file that matches no location is deleted.
                        if(file.path.contains(listItem.location ?: "---")) {
                            found = true
                        }
                    }
                    if(!found) file.delete()
                }
            }
        }
    }

    companion object {
        val DIRECTORY = "/video"

        private object Holder { val instance = DownloadVideoManager() }
        /**
         * The lazy delegate creates the Holder instance on first access, and all callers share
         * this one manager.
         */
        val instance: DownloadVideoManager by lazy { Holder.instance }
    }

}
