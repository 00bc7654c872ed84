/*
 * Asks the Usercentrics SDK whether consent must be collected, shows its banner when needed, and
 * applies the per-service answers to the Firebase Crashlytics, Analytics and Performance
 * collection switches. initCMP must run before showCMPIfNecessary, which either opens the first
 * banner layer or applies consents the SDK has already stored. showSecondLayer opens the detailed
 * layer on demand. Every path ends in applyConsent, and isTv chooses between the TV banner and the
 * standard one.
 */
package it.alvelix.loft.manager

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsImage
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.ui.tv.BannerSettings
import com.usercentrics.sdk.ui.tv.UsercentricsBanner
import it.alvelix.loft.App
import it.alvelix.loft.R

class CmpManager {
    companion object {
        /**
         * Shared instance, built from the holder object on first access.
         */
        val instance: CmpManager by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = CmpManager()
    }

    fun initCMP(context: Context) {
        val options = UsercentricsOptions("YOUR_USERCENTRICS_SETTINGS_ID", consentMediation = true)
        Usercentrics.initialize(context, options)
    }

    fun showCMPIfNecessary(context: Context) {
        // The success callback runs once the SDK is initialized. On failure only an error line is
        // printed and no consent is applied, so Firebase collection keeps its current setting.
        Usercentrics.isReady(onSuccess = { status ->
            if (status.shouldCollectConsent) {
                println("CMP:: show")
                // TV devices get the tv-package banner with the TV logo. The standard banner is
                // written out with its full package name because the imported UsercentricsBanner
                // is the TV one.
                if (CmpManager.instance.isTv()) {
                    UsercentricsBanner(
                        context, BannerSettings(imageLogo = UsercentricsImage.ImageDrawableId(R.drawable.tv_logo))
                    ).showFirstLayer { userResponse ->
                        println("CMP:: userResponse")
                        // A null response gives null consents, which applyConsent ignores.
                        CmpManager.instance.applyConsent(userResponse?.consents)
                    }
                } else {
                    com.usercentrics.sdk.UsercentricsBanner(context)
                        .showFirstLayer { userResponse ->
                            println("CMP:: userResponse")
                            CmpManager.instance.applyConsent(userResponse?.consents)
                        }
                }
            } else {
                println("CMP:: Apply")
                // No banner is needed, so the consents already saved by the SDK are pushed to
                // Firebase again.
                CmpManager.instance.applyConsent(status.consents)
            }
        }, onFailure = {
            println("CMP:: ERROR: $it")
        })
    }

    fun showSecondLayer(context: Context) {
        if (CmpManager.instance.isTv()) {
            UsercentricsBanner(
                context, BannerSettings(imageLogo = UsercentricsImage.ImageDrawableId(R.drawable.tv_logo))
            ).showSecondLayer { userResponse ->
                println("CMP:: userResponse")
                CmpManager.instance.applyConsent(userResponse?.consents)
            }
        } else {
            com.usercentrics.sdk.UsercentricsBanner(context)
                .showSecondLayer { userResponse ->
                    println("CMP:: userResponse")
                    CmpManager.instance.applyConsent(userResponse?.consents)
                }
        }
    }

    /**
     * Each consent is matched by template id to one Firebase product, and its boolean status
     * becomes that product's collection flag. For example, the Analytics id with status false
     * turns Analytics collection off.
     */
    private fun applyConsent(consents: List<UsercentricsServiceConsent>?) {
        consents?.forEach {
            when (it.templateId) {
                "cE0B0wy4Z" -> {
                    println("CMP:: FirebaseCrashlytics: " + it.status)
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(it.status)
                }
                "kjk3gPD2cxt_Ea" -> {
                    println("CMP:: FirebaseAnalytics: " + it.status)
                    FirebaseAnalytics.getInstance(App.instance).setAnalyticsCollectionEnabled(it.status)
                }
                "2rhWushaj" -> {
                    println("CMP:: FirebasePerformance: " + it.status)
                    FirebasePerformance.getInstance().isPerformanceCollectionEnabled = it.status
                }
                else -> {
                    if (!it.isEssential)
                        println("CMP:: not managed consent: " + it.templateId)
                }
            }
        }
    }

    /**
     * If UiModeManager is unavailable, the result is false and the standard banner is used.
     */
    private fun isTv(): Boolean {
        val uimode = ContextCompat.getSystemService(
            App.instance.applicationContext, UiModeManager::class.java
        )
        return uimode?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
