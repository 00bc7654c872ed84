package it.alvelix.loft.data

/**
 * Actions of the local broadcasts the app sends to itself (LocalBroadcastManager).
 */
enum class BroadcastAction(val value: String) {
    SERVER_MAINTENANCE("it.alvelix.loft.SERVER_MAINTENANCE"),
    OPEN_MENU("it.alvelix.loft.OPEN_MENU")
}
