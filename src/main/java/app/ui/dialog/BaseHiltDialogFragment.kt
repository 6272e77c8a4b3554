package app.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import F.f
import H.c_2

/**
 * Root of the NavDialogFragment bases: holds the component and builds their view models. The
 * bases override inject() or injectDialog() and call it when attached.
 */
open class BaseHiltDialogFragment : DialogFragment(), c_2 {
    private val componentManager by lazy { f(this) }

    override fun a(): Any = componentManager.a()

    protected open fun inject() {}

    protected open fun injectDialog() {}

    /**
     * Runs the dialog's injection.
     */
    protected fun ensureInjected() = injectDialog()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = E.a_2.b(this, super.defaultViewModelProviderFactory)
}
