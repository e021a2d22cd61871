/*
 * Inflates the deal layout and passes onViewCreated straight to the base class. It sets up no data
 * or listeners.
 */
package com.tellerel.core.aiwan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gushenge.core.beans.IndexTop
import com.tellerel.core.R
import com.tellerel.core.fragments.BaseFragment

class DealAiWanFragment : BaseFragment() {


    val items = ArrayList<IndexTop>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_deal_aiwan_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
