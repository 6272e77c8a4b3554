package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import F.f
import H.c_2

/**
 * Root of the intro, map and home fragment bases: holds the component and builds their view
 * models. The bases override inject() and call it when attached.
 */
open class BaseFragment : Fragment(), c_2 {
    private val componentManager by lazy { f(this) }

    override fun a(): Any = componentManager.a()

    protected open fun inject() {}

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = E.a_2.b(this, super.defaultViewModelProviderFactory)
}
