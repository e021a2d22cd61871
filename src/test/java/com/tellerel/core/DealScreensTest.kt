/*
 * Tests the completed-deals list and the sell screen, each on a fragment hosted in a bare
 * activity. The tests cover list contents and item taps, an empty answer, leaving before the
 * answer, the confirm dialog, the choose-game routing and the image grid's size.
 */
package com.tellerel.core

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.aiwan.activity.*
import com.tellerel.core.aiwan.fragment.DealSuccessFragment
import com.tellerel.core.aiwan.fragment.SellAiWanFragment
import com.tellerel.core.aiwan.http.AiWanServer
import com.tellerel.core.viewmodel.DealViewModel
import org.junit.Test
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class DealScreensTest : ServerTest() {
    /**
     * Shows a fresh DealSuccessFragment, waits until its answer has set the adapter, then lays the
     * list out so each item has a view.
     */
    private fun deals(): RecyclerView {
        val list = show(DealSuccessFragment()).requireView() as RecyclerView
        waitUntil { list.adapter != null }
        return list.laidOut()
    }

    @Test
    fun completedDealsAreListedAndATapOpensTheListing() {
        // The first item is the one sold listing, id 3.
        val item = deals().getChildAt(0)
        assertEquals(listOf("王者传奇 VIP8 小号", "成交时间：2026-10-15", "成交价格：￥388"),
            listOf(R.id.tvTitle, R.id.tvTime, R.id.price).map { item.findViewById<TextView>(it)!!.text.toString() })
        item.tap()
        // The started activity is read from the tapped item's own activity.
        val intent = shadowOf(item.context as Activity).nextStartedActivity
        assertEquals(GameContentAiWanActivity::class.java.name to "3", intent.component!!.className to intent.getStringExtra("gid"))
    }

    @Test
    fun noDealsShowAnEmptyList() {
        (server.dispatcher as AiWanServer).sold.clear()
        // The server's sold list was emptied above, so the answer carries no deals.
        assertEquals(0, deals().adapter!!.itemCount)
    }

    @Test
    fun leavingBeforeTheAnswerIsNoCrash() {
        val fragment = show(DealSuccessFragment())
        // Removed at once, before its request can answer.
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Waits until dealAdapter can be read without throwing, after the answer has reached the
        // removed fragment.
        waitUntil { runCatching { fragment.dealAdapter }.isSuccess }
    }

    @Test
    fun theConfirmDialogSendsToVerificationOrGreysTheButtonUntilResumed() {
        // Showing the sell screen opens the confirm dialog at once.
        val fragment = show(SellAiWanFragment())
        val button = fragment.requireView().findViewById<TextView>(R.id.get_cdk)!!
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(BUTTON_POSITIVE).tap()
        // Yes opens the verification screen.
        assertEquals(ShiMingWanActivity::class.java.name, started())
        dialog.getButton(BUTTON_NEGATIVE).tap()
        // No greys the get_cdk button and makes it unclickable.
        assertEquals(false to R.drawable.button_bj_grey, button.isClickable to shadowOf(button.background).createdFromResId)
        // Calling onResume directly restores the button's colour and clickability.
        fragment.onResume()
        assertEquals(true to R.drawable.button_bj, button.isClickable to shadowOf(button.background).createdFromResId)
    }

    @Test
    fun chooseGameSendsToLoginThenToVerification() {
        val choose = show(SellAiWanFragment()).requireView().findViewById<TextView>(R.id.pop_choose)!!
        choose.tap()
        // With no stored account, the tap toasts its message and opens login.
        assertEquals("暂无游戏" to LoginAiWanActivity::class.java.name, ShadowToast.getTextOfLatestToast() to started())
        // A logged-in but unverified account now sends the tap to verification.
        choose.context.getSharedPreferences("users_info", Context.MODE_PRIVATE).edit().putString("uname", "玩家七").putString("shiming", "0").commit()
        choose.tap()
        assertEquals(ShiMingWanActivity::class.java.name, started())
    }

    @Test
    fun theImageGridKeepsAnAddTileUnderSixAndThePickerFillsTheRest() {
        val fragment = show(SellAiWanFragment())
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rvImages)!!
        // Scoped to the fragment, so it holds the images the grid shows, which the counts below
        // rely on.
        val images = ViewModelProvider(fragment)[DealViewModel::class.java]
        val dp = grid.resources.displayMetrics.density
        // Gives the item count and the grid's height in dp.
        fun cells() = grid.adapter!!.itemCount to (grid.layoutParams.height / dp).toInt()
        // Tapping the lone add tile opens the picker. The device has no images yet, so nothing is
        // added, and one cell at 110 dp remains.
        grid.laidOut().getChildAt(0).tap()
        assertEquals(1 to 110, cells())
        // Three images plus the add tile make four cells, and the grid grows to 205 dp.
        repeat(3) { images.addImage(Uri.parse("content://media/$it")) }
        assertEquals(4 to 205, cells())
        // Five images are put in the device's media store for the picker to return.
        repeat(5) { grid.context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) }
        grid.laidOut().getChildAt(3).tap()
        // The picker fills only the three free places, so six images remain with no add tile, and
        // the height stays 205 dp.
        assertEquals(6 to 205, cells())
    }
}
