package it.alvelix.loft.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every binding class binds over its layout under the app's theme: a view missing or of another class fails it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    @Test
    fun everyBindingInflatesOverItsLayout() {
        val folder = File(javaClass.classLoader!!.getResource("it/alvelix/loft/databinding/ActivityMainBinding.class")!!.toURI())
            .parentFile
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }
            // The main layouts' nav hosts start fragments that need their own activities: the start tests inflate them
            .filter { it != "ActivityMainBinding.class" && it != "ActivityTvMainBinding.class" }
            .map { Class.forName("it.alvelix.loft.databinding." + it.removeSuffix(".class")) }
        for (binding in bindings) {
            // A fresh activity each time: the main layouts hold a nav host fragment
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val parent = FrameLayout(activity)
            val inflate = binding.methods.filter { it.name == "inflate" }.maxBy { it.parameterCount }
            val bound = if (inflate.parameterCount == 2) {
                inflate.invoke(null, activity.layoutInflater, parent)
            } else {
                inflate.invoke(null, activity.layoutInflater, parent, false)
            }
            assertNotNull(binding.simpleName, binding.getMethod("getRoot").invoke(bound))
        }
    }
}
