// Stand-in for the Usercentrics SDK: keeps the on/off state of the second layer's toggles by entry id.
package com.usercentrics.sdk.ui.toggle

class PredefinedUIToggleEntry(val id: String, val title: String)

class PredefinedUIToggleMediator {
    private val states = HashMap<String, Boolean>()

    fun isOn(id: String): Boolean = states[id] ?: false

    fun set(id: String, on: Boolean) {
        states[id] = on
    }
}
