/*
 * Decodes a Uri's raw query into a name-to-value map. Pairs are split on "&", later duplicate
 * names win, and a name without "=" maps to an empty value.
 */
package it.alvelix.loft.extension

import android.net.Uri

import java.net.URLDecoder

fun Uri.splitQuery(): Map<String, String> {
    val queryParams: MutableMap<String, String> = mutableMapOf()
    // A missing query becomes "", which yields one empty piece; dropLastWhile removes it, so the
    // map comes back empty.
    val query = this.encodedQuery ?: ""
    query.split("&").dropLastWhile { it.isEmpty() }.forEach { query_param ->
        val pair = URLDecoder.decode(query_param.substringBefore("="), "UTF-8") to
            URLDecoder.decode(query_param.substringAfter("=", ""), "UTF-8")
        queryParams[pair.first] = pair.second
    }
    return queryParams
}
