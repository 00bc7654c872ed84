/*
 * Builds cache identifiers of the form type:id; for example, getKey(USER, "7") gives "User:7".
 * This is the same form TvLoftCacheKeyGenerator writes, so records can be looked up by it.
 */
package it.alvelix.loft.manager

import com.apollographql.apollo3.cache.normalized.api.CacheKey

enum class TvLoftCacheKey(val rawValue: String) {
    USER("User"),
    PROFILE("Profile"),
    SERIES("Series"),
    SHOW("Show");

    companion object {
        fun getKey(type: TvLoftCacheKey, id: String): String {
            return "${type.rawValue}:$id"
        }

        fun getCacheKey(type: TvLoftCacheKey, id: String): CacheKey {
            return CacheKey(TvLoftCacheKey.getKey(type, id))
        }
    }
}
