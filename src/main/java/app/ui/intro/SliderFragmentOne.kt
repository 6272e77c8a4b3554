/*
 * Inflates the first intro slide from a fixed layout and logs a screen view each time its view is
 * created. It keeps no state and sets no listeners.
 */
package app.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.LayoutIds
import app.util.AnalyticsReporter
import ir.fennevel.android.ui.intro.IntroFragmentBase

class SliderFragmentOne : IntroFragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.sliderDesc, container, false)
        AnalyticsReporter.logScreenView("Slider 1", "fragment_slider_desc")
        return view
    }
}
