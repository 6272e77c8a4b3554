/*
 * Owns the app's AppComponent and exposes it through GeneratedComponentManager, where
 * AppComponent.get looks for it.
 */
package app.res

import androidx.multidex.MultiDexApplication
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application root: a MultiDex application that holds the one [AppComponent].
 */
open class BaseMultiDexApplication : MultiDexApplication(), GeneratedComponentManager<Any> {
    /**
     * Built on the first request.
     */
    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component
}
