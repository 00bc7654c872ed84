package it.alvelix.loft.launch

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Starts the phone app (`mvn -B test -Dtest=Start#phone`) or the TV app (`-Dtest=Start#tv`) from its launcher
 * entry against the backend stand-in, prints the texts on screen once it settles and saves a screenshot as
 * phone.png / tv.png in the build folder. Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    @Config(qualifiers = Launch.PHONE)
    fun phone() = show("phone", Intent.CATEGORY_LAUNCHER)

    @Test
    @Config(qualifiers = Launch.TV)
    fun tv() {
        Launch.television()
        show("tv", Intent.CATEGORY_LEANBACK_LAUNCHER)
    }

    private fun show(name: String, category: String) {
        val backend = Launch.backend()
        try {
            println("Backend stand-in: ${backend.url()}")
            val activity = Launch.start(category)
            println("On screen:")
            Launch.texts(activity).forEach { println("  $it") }
            println("Screenshot: ${Launch.screenshot(activity, "$name.png")}")
        } finally {
            backend.stop()
        }
    }
}
