package it.alvelix.loft.launch

import android.content.ComponentName
import android.content.Intent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * The host's part: Android runs a started service's onStartCommand, while Robolectric only records the start, in one
 * list with the binds. This keeps the starts (startService, startForegroundService) for [Launch] to deliver.
 * Registered for every run in robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class ServiceStarts : ShadowContextImpl() {
    @Implementation
    override fun startService(service: Intent): ComponentName? = super.startService(service).also { started += service }

    companion object {
        /** The services started and not yet delivered, oldest first. */
        val started = mutableListOf<Intent>()
    }
}
