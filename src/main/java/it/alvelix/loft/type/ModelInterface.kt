/*
 * Holds the schema descriptor for ModelInterface, which the Page object type implements.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.InterfaceType

class ModelInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(
          name = "ModelInterface"
        ).build()
  }
}
