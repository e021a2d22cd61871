/*
 * Tests the launch screen. It checks the saved searches shown as tags, the six tabs and their
 * fragments, the tag colours, and a tag tap, which reorders the history and runs the search.
 */
package com.tellerel.core

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gushenge.atools.ui.ArcButton
import com.gushenge.core.beans.Text
import com.tellerel.core.adapter.TextButtonAdapter
import com.tellerel.core.adapter.TitleFragmentAdapter
import com.tellerel.core.aiwan.fragment.*
import com.tellerel.core.aiwan.fragment.home.*
import org.junit.Test
import org.junit.Assert.assertEquals
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class StartTest : ServerTest() {
    /**
     * Saves each search as a Text record before the activity starts, so the tag list loads them.
     */
    private fun launch(vararg searches: String): MainActivity {
        searches.forEach { Text(it).save() }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Takes every item of the list to be an ArcButton.
     */
    private fun RecyclerView.buttons() = (0 until childCount).map { getChildAt(it) as ArcButton }

    @Test
    fun launcherShowsTheSavedSearchesAsTagsAboveTheTabs() {
        val activity = launch("仙侠", "坦克")
        assertEquals(listOf("仙侠", "坦克"), activity.findViewById<RecyclerView>(R.id.tags)!!.buttons().map { it.text.toString() })
        // Six tab types give six pages.
        assertEquals(6, activity.findViewById<ViewPager2>(R.id.pager)!!.adapter!!.itemCount)
    }

    @Test
    fun eachTabTypeGetsItsFragment() {
        val tabs = launch().findViewById<ViewPager2>(R.id.pager)!!.adapter as TitleFragmentAdapter
        assertEquals(listOf(AiWanTypeZeroFragment::class, AiWanTypeOneFragment::class, TypeFiveFragment::class,
            DealAiWanFragment::class, SellAiWanFragment::class, DealSuccessFragment::class), (0..5).map { tabs.createFragment(it)::class })
        // DealAiWanFragment's view is a plain FrameLayout.
        assertEquals(FrameLayout::class, show(DealAiWanFragment()).requireView()::class)
    }

    @Test
    fun tagColoursFollowThePositionUnlessGrey() {
        val activity = launch()
        // Builds a list of five tags with the given grey flag and reads each button's fill colour
        // and text colour.
        fun colours(type: Boolean) = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = TextButtonAdapter(R.layout.item_text_button, List(5) { Text("$it") }.toMutableList(), type)
        }.laidOut().buttons().map { (it.background as GradientDrawable).color!!.defaultColor to it.currentTextColor }
        val coloured = colours(false)
        assertEquals(Color.rgb(251, 235, 236) to Color.rgb(245, 67, 83), coloured[0])
        // Position 4 matches position 0, so the colours repeat by position.
        assertEquals(coloured[0], coloured[4])
        assertEquals(Color.rgb(251, 245, 223) to Color.rgb(255, 133, 35), coloured[1])
        // With the grey flag, every tag gets the same grey fill and grey text.
        assertEquals(List(5) { Color.rgb(245, 245, 245) to Color.rgb(102, 102, 97) }, colours(true))
    }

    @Test
    fun tappingATagMakesItNewestAndSearchesIt() {
        // Tags follow save order, so button 0 is the older search, 坦克.
        launch("坦克", "仙侠").findViewById<RecyclerView>(R.id.tags)!!.buttons()[0].performClick()
        // The tapped search now comes last, as the most recently saved.
        assertEquals(listOf("仙侠", "坦克"), LitePal.findAll(Text::class.java).map { it.name })
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The server finds no listing for 坦克, so the search toasts its failure message.
        assertEquals("没有找到", ShadowToast.getTextOfLatestToast())
        // The request carried the tapped tag as its keyword.
        assertEquals("坦克", server.takeRequest().requestUrl.queryParameter("keyword"))
    }
}
