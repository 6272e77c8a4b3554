/*
 * Builds a ViewPager of intro fragments whose set depends on the SDK level, attaches a page
 * indicator and sets up the next, skip and finish controls. onCreate inflates the binding and
 * calls setupAdapter before setupListeners, so the lateinit adapter is set before any listener
 * reads adapter.count. The page listener keeps currentPos current, and the title click uses it to
 * choose between jumping ahead and finishing.
 */
package ir.fennevel.android.ui.intro

import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.Build.VERSION_CODES.Q
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import ir.fennevel.android.databinding.OnboardingPagerBinding
import app.res.StringIds
import app.ui.intro.PermissionsSliderFragment
import app.ui.intro.SliderFragmentOne
import app.ui.intro.SliderFragmentTwo
import app.ui.intro.SliderPagerAdapter
import app.ui.intro.SupportSliderFragment
import logging.AppLogger
import app.util.AppUtils
import ir.fennevel.android.ActivityMain
import ir.fennevel.android.R

/**
 * Displays the introduction slides, then opens the main activity.
 */
class ActivitySliders : SlidersActivityBase() {
    private lateinit var binding: OnboardingPagerBinding
    private lateinit var adapter: SliderPagerAdapter
    /**
     * Index of the selected page, starting at 0; only onPageSelected changes it.
     */
    private var currentPos: Int = 0

    private fun setupListeners() {
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPos = position
                AppLogger.info("clickListener: currentPos=$position")
                // Every page but the last shows the icon and the skip title.
                if (position != adapter.count - 1) {
                    binding.icon.visibility = View.VISIBLE
                    binding.title.setText(R.string.skip)
                } else {
                    binding.icon.visibility = View.INVISIBLE
                    binding.title.setText(StringIds.lastSlideTitle)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Do nothing
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Do nothing
            }
        })
        binding.icon.setOnClickListener({
            val currentItem: Int = binding.pager.currentItem
            if (currentItem < adapter.count) {
                // Moves forward one page with a smooth scroll.
                binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
            }
        })
        binding.title.setOnClickListener {
            AppLogger.info("clickListener: currentPos=$currentPos count=${adapter.count}")
            // From API level M up, the first tap jumps to the last page, and only a tap made there
            // finishes. Below M, every tap finishes at once.
            if (SDK_INT >= M) {
                if (currentPos != adapter.count - 1) {
                    binding.pager.setCurrentItem(adapter.count - 1)
                } else {
                    finishIntro()
                }
            } else {
                finishIntro()
            }
        }
    }

    private fun setupAdapter() {
        val list: MutableList<Fragment> = mutableListOf<Fragment> ()
        list.add(SliderFragmentOne())
        // Example: at API level Q or above the list is One, Support, Permissions, so count is 3
        // and the last index is 2. Below M it is One, Two, Support.
        if (SDK_INT < Q) list.add(SliderFragmentTwo())
        list.add(SupportSliderFragment())
        if (SDK_INT >= M) list.add(PermissionsSliderFragment())
        adapter = SliderPagerAdapter(supportFragmentManager, list)
        binding.pager.adapter = adapter
    }

    private fun finishIntro() {
        AppUtils.setSliderShown(this, true)
        startActivity(Intent(this, ActivityMain::class.java))
        // finish() takes this activity off the back stack, so Back from the main activity does not
        // return to the slides.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingPagerBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupAdapter()

        val indicator = binding.indicator
        // Runs after setupAdapter, so the pager already has its adapter when the indicator is
        // attached.
        indicator.setViewPager(binding.pager)

        setupListeners()
    }
}
