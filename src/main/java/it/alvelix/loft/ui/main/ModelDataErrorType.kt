/*
 * Error kinds the categories screen uses to pick an image and message.
 */
package it.alvelix.loft.ui.main

enum class ModelDataErrorType {
   GENERIC, OFFLINE;
}
