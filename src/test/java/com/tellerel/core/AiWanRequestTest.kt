/*
 * Checks AiWanRequest's calls and SearchRequest against the local test server, running the main
 * looper until each answer arrives.
 */
package com.tellerel.core

import com.gushenge.core.listeners.ResultListener
import com.gushenge.core.requests.SearchRequest
import com.tellerel.core.aiwan.bean.*
import com.tellerel.core.aiwan.http.AiWanRequest
import org.junit.Test
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast

/** The calls that no screen makes; the screens' tests go through the others. */
class AiWanRequestTest : ServerTest() {
    /**
     * Turns a listener-style call into a plain result: the listener stores the answer and the loop
     * waits for it. A call that never answers ends in a NullPointerException from the !!.
     */
    private fun <T> answer(call: ((T) -> Unit) -> Unit): T {
        var got: T? = null
        call { got = it }
        waitUntil { got != null }
        return got!!
    }

    @Test
    fun eachCallHandsTheParsedAnswerToItsListener() {
        // The server holds two listings on sale.
        assertEquals(2, answer(AiWanRequest::HomeInfo).data.size)
        // Only listing 1 is priced below its old price.
        assertEquals(listOf("1"), answer(AiWanRequest::FineGoodsInfo).data.map { it.id })
        assertEquals(1, answer<checkBean> { AiWanRequest.CheckOpen("aiwan", "", it) }.code)
        assertEquals(1, answer<ResultZhu> { AiWanRequest.zhuxiao("7", it) }.code)
    }

    @Test
    fun aFailedCallShowsItsToastAndNeverCallsTheListener() {
        // The server is stopped first, so the login fails in transport and its failure toast
        // appears.
        server.shutdown()
        var called = false
        AiWanRequest.LoginInfo("aiwan", "123456") { called = true }
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录失败" to false, ShadowToast.getTextOfLatestToast() to called)
    }

    @Test
    fun searchHandsOnTheListingsFound() {
        var found: Any? = null
        SearchRequest().search("小号", object : ResultListener {
            override fun success(bean: Any) { found = bean }
            override fun error(error: String) { found = error }
        })
        waitUntil { found != null }
        // The keyword matches all three listings, the sold one included. success receives the data
        // list.
        assertEquals(3, (found as ArrayList<*>).size)
    }
}
