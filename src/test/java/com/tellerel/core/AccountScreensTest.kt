/*
 * Tests the login, verification and listing-detail screens against the local test server. Each
 * screen is built with Robolectric, its fields are filled and its button tapped. The test then
 * checks what reached the "users_info" preferences, which toast showed and what the server
 * received.
 */
package com.tellerel.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.tellerel.core.aiwan.activity.*
import org.junit.Test
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric.buildActivity
import org.robolectric.shadows.ShadowToast

class AccountScreensTest : ServerTest() {
    /** Fills the screen's fields, taps its button, waits for the answer and gives what is stored. */
    private fun submit(activity: Activity, button: Int, vararg fields: Pair<Int, String>): Map<String, *> {
        // Cleared so that an earlier submit's toast cannot end the wait at once.
        ShadowToast.reset()
        fields.forEach { activity.findViewById<TextView>(it.first)!!.text = it.second }
        activity.findViewById<TextView>(button)!!.tap()
        // Stops on either outcome: success finishes the activity and a refusal toasts.
        waitUntil { activity.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        return activity.getSharedPreferences("users_info", Context.MODE_PRIVATE).all
    }

    @Test
    fun logInStoresTheAccountAndClosesOrToastsTheMessage() {
        val login = buildActivity(LoginAiWanActivity::class.java).setup().get()
        // A wrong password stores nothing.
        assertEquals(emptyMap<String, Any>(), submit(login, R.id.login, R.id.account to "aiwan", R.id.password to "000000"))
        // takeRequest gives the first request the server received, which is this failed login.
        assertEquals("账号或密码错误" to "/login", ShadowToast.getTextOfLatestToast() to server.takeRequest().path)
        // Only the password changes; the account field still holds "aiwan" from the first submit.
        assertEquals(mapOf("uid" to "7", "uname" to "玩家七", "shiming" to "0"), submit(login, R.id.login, R.id.password to "123456"))
        assertEquals(true, login.isFinishing)
    }

    @Test
    fun verificationStoresTheFlagOrToastsTheReason() {
        val verify = buildActivity(ShiMingWanActivity::class.java).setup().get()
        // Puts a logged-in account in place before any tap.
        verify.getSharedPreferences("users_info", Context.MODE_PRIVATE).edit().putString("uid", "7").commit()
        // A 4-digit ID number is refused, so no flag is stored.
        assertEquals(null, submit(verify, R.id.submit, R.id.name to "张三", R.id.num to "1101")["shiming"])
        assertEquals("身份证号码应为18位", ShadowToast.getTextOfLatestToast())
        // The name stays from the first submit, and an 18-digit number is accepted.
        assertEquals("1", submit(verify, R.id.submit, R.id.num to "110101199001011234")["shiming"])
    }

    @Test
    fun detailShowsTheListingItWasGiven() {
        val detail = buildActivity(GameContentAiWanActivity::class.java, Intent().putExtra("gid", "2")).setup().get()
        val title = detail.findViewById<TextView>(R.id.tvTitle)!!
        // The title starts empty and is filled only once the answer arrives.
        waitUntil { title.text.isNotEmpty() }
        assertEquals("梦幻江湖 月卡小号", title.text.toString())
    }
}
