package app.ui.intro

import ir.fennevel.android.ui.intro.ActivitySliders

interface SlidersActivityInjector {
    fun injectSliders(activity: ActivitySliders)
}

interface ComponentInjector {
    fun injectComponent(fragment: SliderFragmentOne)
}

interface FragmentInjector {
    fun injectFragment(fragment: SliderFragmentTwo)
}

interface ResultInjector {
    fun injectResult(fragment: SupportSliderFragment)
}

interface LocationComponentBuilder {
    fun buildLocationComponent(fragment: PermissionsSliderFragment)
}
