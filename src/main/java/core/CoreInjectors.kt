/*
 * Inject hooks for the drawer, main and support fragments; AppComponent gives all three empty
 * bodies.
 */
package core

import ir.fennevel.android.ui.FragmentDrawer
import ir.fennevel.android.ui.FragmentSupport
import ir.fennevel.android.ui.MainFragment

interface FragmentDrawerInjector {
    fun injectFragmentDrawer(fragment: FragmentDrawer)
}

interface MainFragmentInjector {
    fun injectMainFragment(fragment: MainFragment)
}

interface FragmentSupportInjector {
    fun injectFragmentSupport(fragment: FragmentSupport)
}
