/*
 * Gives dialog fragments a component from FragmentComponentManager and a view model factory from
 * Hilt that wraps the fragment's default factory.
 */
package app.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Root of the NavDialogFragment bases: holds the component and builds their view models. The
 * bases override inject() or injectDialog() and call it when attached.
 */
open class BaseHiltDialogFragment : DialogFragment(), GeneratedComponentManagerHolder {
    /**
     * Lazy, so the manager is made on the first component request, when the fragment already
     * exists.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Both hooks do nothing by default, so a base overrides only the one it needs.
     */
    protected open fun inject() {}

    protected open fun injectDialog() {}

    /**
     * Runs the dialog's injection.
     */
    protected fun ensureInjected() = injectDialog()

    /**
     * Evaluated again on each read, wrapping the fragment's current default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
