/*
 * Stores the running Application in a static field, then at startup checks the push token and
 * initializes CMP.
 */
package it.alvelix.loft

import android.app.Application
import it.alvelix.loft.manager.CmpManager
import it.alvelix.loft.manager.FcmManager

class App : Application() {
  companion object {
    lateinit var instance: App
      private set
  }

  override fun onCreate() {
    super.onCreate()
    // Set before the manager calls, because reading the lateinit instance before assignment throws
    // UninitializedPropertyAccessException.
    instance = this
    FcmManager.instance.checkToken()
    CmpManager.instance.initCMP(this)
  }
}
