/*
 * Fills the tag list from every saved Text record and the tab pager with six IndexTop types.
 */
package com.tellerel.core.fragments

import android.os.Bundle
import android.view.View
import com.gushenge.core.beans.IndexTop
import com.gushenge.core.beans.Text
import com.tellerel.core.R
import com.tellerel.core.adapter.TextButtonAdapter
import com.tellerel.core.adapter.TitleFragmentAdapter
import kotlinx.android.synthetic.main.fragment_home.*
import org.litepal.LitePal

/** The saved search history as tags, above the home tabs. */
class HomeFragment : BaseFragment(R.layout.fragment_home) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // false is the adapter's grey flag. StartTest shows that false colours tags by position
        // and true makes every tag grey.
        tags.adapter = TextButtonAdapter(R.layout.item_text_button, LitePal.findAll(Text::class.java).toMutableList(), false)
        // The tab order is types 0, 1, 5, 2, 3, 4. Types 2, 3 and 4 become the deal list, sell
        // screen and completed deals, as StartTest checks.
        pager.adapter = TitleFragmentAdapter(this, arrayListOf(0, 1, 5, 2, 3, 4).mapTo(ArrayList()) { IndexTop(it) })
    }
}
