/*
 * Describes one purchasable SKU with its store product id, price, store, product type and enabled
 * flag.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.GraphQLBoolean
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.SkuTypeEnum
import it.alvelix.loft.type.StoreEnum

object MySkuSelections {
  /**
   * Every field except description is marked notNull, so a null in any other field, such as price,
   * breaks the declared non-null types. price is typed as a string rather than a number, and
   * enabled is a non-null Boolean.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("sku", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("price", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("product_id", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("store", StoreEnum.type.notNull()).build(),
      CompiledField.Builder("product_type", SkuTypeEnum.type.notNull()).build(),
      CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build()
  )
}
