/*
 * One inject hook for the slider activity and one for each intro page. AppComponent implements
 * every one with an empty body, so calls set nothing.
 */
package app.ui.intro

import ir.fennevel.android.ui.intro.ActivitySliders

interface SlidersActivityInjector {
    fun injectSliders(activity: ActivitySliders)
}

interface SliderFragmentOneInjector {
    fun injectSliderFragmentOne(fragment: SliderFragmentOne)
}

interface SliderFragmentTwoInjector {
    fun injectSliderFragmentTwo(fragment: SliderFragmentTwo)
}

interface SupportSliderFragmentInjector {
    fun injectSupportSliderFragment(fragment: SupportSliderFragment)
}

interface PermissionsSliderFragmentInjector {
    fun injectPermissionsSliderFragment(fragment: PermissionsSliderFragment)
}
