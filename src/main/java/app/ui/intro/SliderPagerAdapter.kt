/*
 * Gives a pager one page per list element, each with an empty title. A non-Fragment element throws
 * when its page is requested, and a null manager throws at construction.
 */
package app.ui.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SliderPagerAdapter(fragmentManager: FragmentManager?, private val fragments: List<*>) :
    FragmentStatePagerAdapter(fragmentManager!!) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position] as Fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
}
