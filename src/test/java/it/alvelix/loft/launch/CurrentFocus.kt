package it.alvelix.loft.launch

import android.app.Activity
import android.view.View
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * The host's part that Robolectric leaves out: Android answers Activity.getCurrentFocus with the view that has focus
 * in the activity's window, while Robolectric answers only a view a test set. Registered in robolectric.properties.
 */
@Implements(Activity::class)
class CurrentFocus : ShadowActivity() {
    @Implementation
    override fun getCurrentFocus(): View? = realActivity.window?.currentFocus
}
