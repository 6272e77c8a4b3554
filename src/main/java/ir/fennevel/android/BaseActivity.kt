package ir.fennevel.android

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import F.a_2
import H.c_2

/**
 * ActivityMain's base: holds the component that the hosted fragments' bases inject from.
 */
open class BaseActivity : AppCompatActivity(), c_2 {
    private val componentManager by lazy { a_2(this) }

    override fun a(): Any = componentManager.a()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = E.a_2.a(this, super.defaultViewModelProviderFactory)
}
