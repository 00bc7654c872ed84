/*
 * Direction of a ten-second D-pad seek in the TV player.
 */
package it.alvelix.loft.tv.ui.player

enum class SeekDirection {
    BACKWARD,
    FOREWARD
}
