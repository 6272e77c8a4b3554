/*
 * Shows a full-screen splash with a bouncing icon and a version label. After 2000 ms it opens
 * either the main screen or the intro sliders and finishes itself. The timer's coroutine calls
 * openNextScreen, which forwards the launching intent's extras. onDestroy stops the animation and
 * drops the binding.
 */
package ir.fennevel.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import ir.fennevel.android.databinding.DetailHeaderBinding
import ir.fennevel.android.ActivityMain
import ir.fennevel.android.ui.intro.ActivitySliders
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.AnalyticsReporter
import app.util.AppUtils

class ActivitySplash : InjectableActivity() {

    private var binding: DetailHeaderBinding? = null
    private var bounce: YoYo.YoYoString? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // requestFeature must run before setContentView, or the platform throws.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DetailHeaderBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        setVersionText()
        startBounceAnimation()
        startSplashDelay()
        AnalyticsReporter.logScreenView("Splash", "ActivitySplash")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bounce would outlive the splash by minutes
        bounce?.stop()
        binding = null
    }

    /**
     * Each bounce lasts 2000 ms and repeats up to 100 times, so the icon keeps moving for the
     * whole splash; onDestroy stops it.
     */
    private fun startBounceAnimation() {
        bounce = YoYo.with(Techniques.Bounce)
            .duration(2000)
            .repeat(100)
            .delay(50)
            .playOn(getBinding().endIcon)
    }

    /**
     * Valid only from inflation in onCreate until onDestroy clears binding; any call outside that
     * span throws.
     */
    private fun getBinding(): DetailHeaderBinding = binding!!

    private fun setVersionText() {
        getBinding().footerLabel.text = "1.2.2.w"
    }

    private fun startSplashDelay() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so leaving within
        // 2000 ms opens no next screen; finish after startActivity keeps Back from returning here.
        lifecycleScope.launch {
            delay(2000)
            openNextScreen(intent.extras)
            finish()
        }.start()
    }

    private fun openNextScreen(extras: Bundle?) {
        val intent = if (AppUtils.isSliderShown(this)) {
            Intent(this, ActivityMain::class.java)
        } else {
            Intent(this, ActivitySliders::class.java)
        }
        // Extras from the launching intent are copied so the next screen receives them; a null
        // bundle adds nothing.
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
    }
}
