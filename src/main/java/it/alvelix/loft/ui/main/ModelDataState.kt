/*
 * Three load phases the categories observer branches on to update the screen.
 */
package it.alvelix.loft.ui.main

enum class ModelDataState {
    DATA, ERROR, LOADING
}
