package it.alvelix.loft.ui.main

import androidx.lifecycle.MutableLiveData

/**
 * Reassigning the current value notifies observers after an in-place change to the held object; as
 * a setValue call it must run on the main thread.
 */
fun <T> MutableLiveData<T>.notifyValueModified() {
    value = value
}
