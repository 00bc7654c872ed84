/*
 * Holds one SKU read from a GraphQL response; description is the only nullable field, and store
 * and product_type hold enum values.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.SkuTypeEnum
import it.alvelix.loft.type.StoreEnum

data class MySku(
        val __typename: String,
        val id: String,
        val sku: String,
        val title: String,
        val description: String?,
        val price: String,
        val product_id: String,
        val store: StoreEnum,
        val product_type: SkuTypeEnum,
        val enabled: Boolean
) : Fragment.Data
