/*
 * Supplies ViewPager2 with one page fragment per IndexTop entry, choosing the fragment class from
 * the entry's type.
 */
package com.tellerel.core.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gushenge.core.beans.IndexTop
import com.tellerel.core.aiwan.fragment.home.AiWanTypeOneFragment
import com.tellerel.core.aiwan.fragment.home.AiWanTypeZeroFragment
import com.tellerel.core.aiwan.fragment.home.TypeFiveFragment
import com.tellerel.core.fragments.v3.FragmentFactoryV3

class TitleFragmentAdapter(val fragment: Fragment, val titles: ArrayList<IndexTop>) :
        FragmentStateAdapter(fragment) {

    /**
     * Types 0, 1 and 5 get fixed fragment classes, and any other type hands the whole IndexTop to
     * FragmentFactoryV3.factory. A new instance is built on every call.
     */
    override fun createFragment(position: Int): Fragment =
            when (titles[position].type) {
                0 -> AiWanTypeZeroFragment()
                5 -> TypeFiveFragment()
                1 -> AiWanTypeOneFragment()
                else -> FragmentFactoryV3.factory.create(titles[position])
            }

    override fun getItemCount() = titles.size

}
