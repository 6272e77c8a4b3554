/*
 * Inject hook for the splash activity; AppComponent implements it as a no-op.
 */
package app.ui.splash

import ir.fennevel.android.ui.activity.ActivitySplash

interface SplashActivityInjector {
    fun injectSplash(activity: ActivitySplash)
}
