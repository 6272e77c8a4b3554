package app.res

import androidx.multidex.MultiDexApplication
import H.b_2

/**
 * The application root: a MultiDex application that holds the one [AppComponent].
 */
open class BaseMultiDexApplication : MultiDexApplication(), b_2 {
    private val component by lazy { AppComponent(this) }

    override fun a(): Any = component
}
