/*
 * Gives plain fragments a lazily made component and Hilt's view model factory wrapped around their
 * own default, matching what BaseHiltDialogFragment does for dialogs.
 */
package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Root of the intro, map and home fragment bases: holds the component and builds their view
 * models. The bases override inject() and call it when attached.
 */
open class BaseFragment : Fragment(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Does nothing unless a base overrides it.
     */
    protected open fun inject() {}

    /**
     * Evaluated again on each read, around the fragment's current default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
