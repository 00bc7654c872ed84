package it.alvelix.loft.launch

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication

/**
 * The host's part that Robolectric leaves out: Android creates the manifest's content providers before
 * Application.onCreate runs (Robolectric's issue 8461), so Firebase's init provider has run when the app's onCreate
 * asks for Firebase; and a bindService with BIND_AUTO_CREATE creates the app's service and hands over its binder
 * (Robolectric hands over null), so the app's services are created with the app and their binders registered.
 * Registered for every run in robolectric.properties.
 */
@Implements(Application::class)
class ProvidersFirst : ShadowApplication() {
    @RealObject
    private lateinit var app: Application

    @Implementation
    protected fun onCreate() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_SERVICES)
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it)
        }
        services.clear()
        info.services.orEmpty().filter { it.name.startsWith(app.packageName + ".") }.forEach {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(it.name) as Class<Service>).create()
            val component = ComponentName(app, it.name)
            services[component] = service
            service.get().onBind(Intent().setComponent(component))?.let { binder ->
                setComponentNameAndServiceForBindServiceForIntent(Intent(app, service.get().javaClass), component, binder)
            }
        }
    }

    companion object {
        /** The app's services, created with the app, by component. */
        val services = mutableMapOf<ComponentName, ServiceController<out Service>>()
    }
}
