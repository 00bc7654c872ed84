/*
 * Tells the normalized cache how to identify objects, so the same User or Profile returned by
 * different queries shares one record keyed by __typename and id, as in "Profile:42".
 */
package it.alvelix.loft.manager

import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGeneratorContext

class TvLoftCacheKeyGenerator: CacheKeyGenerator {
    override fun cacheKeyForObject(
        obj: Map<String, Any?>,
        context: CacheKeyGeneratorContext
    ): CacheKey? {
        when (val typename = obj["__typename"]) {
            TvLoftCacheKey.USER.rawValue -> {
                val id = obj["id"]
                return CacheKey("$typename:$id")
            }
            TvLoftCacheKey.PROFILE.rawValue -> {
                val id = obj["id"]
                return CacheKey("$typename:$id")
            }
        }
        // Any other typename gets no key, which leaves Apollo to store the object under its
        // default path-based key.
        return null
    }
}
