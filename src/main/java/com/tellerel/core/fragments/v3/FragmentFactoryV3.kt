/*
 * Turns a tab's type into a new fragment: 3 gives the sell screen, 4 the completed deals, and any
 * other type the deal list.
 */
package com.tellerel.core.fragments.v3

import androidx.fragment.app.Fragment
import com.gushenge.core.beans.IndexTop
import com.tellerel.core.aiwan.fragment.DealAiWanFragment
import com.tellerel.core.aiwan.fragment.DealSuccessFragment
import com.tellerel.core.aiwan.fragment.SellAiWanFragment

class FragmentFactoryV3 {
    fun create(top: IndexTop): Fragment = when (top.type) {
        3 -> SellAiWanFragment()
        4 -> DealSuccessFragment()
        else -> DealAiWanFragment()
    }

    companion object {
        /**
         * One shared instance, which is enough since the factory keeps no state.
         */
        val factory = FragmentFactoryV3()
    }
}
