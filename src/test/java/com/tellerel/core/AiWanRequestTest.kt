package com.tellerel.core

import com.gushenge.core.listeners.ResultListener
import com.gushenge.core.requests.SearchRequest
import com.tellerel.core.aiwan.bean.*
import com.tellerel.core.aiwan.http.AiWanRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AiWanRequestTest {
    private val server = startServer()

    @After
    fun stop() = server.shutdown()

    private fun <T> answer(call: ((T) -> Unit) -> Unit): T {
        var got: T? = null
        call { got = it }
        waitUntil { got != null }
        return got!!
    }

    @Test
    fun eachCallHandsTheParsedAnswerToItsListener() {
        assertEquals(2, answer(AiWanRequest::HomeInfo).data.size)
        assertEquals("王者传奇 VIP8 小号", answer(AiWanRequest::DealSuccessInfo).data[0].list_Title)
        assertEquals(listOf("1"), answer(AiWanRequest::FineGoodsInfo).data.map { it.id })
        assertEquals(1, answer<checkBean> { AiWanRequest.CheckOpen("aiwan", "", it) }.code)
        assertEquals("仙侠世界 满级小号", answer<GameAiWanBean> { AiWanRequest.GameInfo("1", "7", it) }.data.list_Title)
        assertEquals("玩家七", answer<UserBeanAiWan> { AiWanRequest.LoginInfo("aiwan", "123456", it) }.uname)
        assertEquals(1, answer<ShiMingBean> { AiWanRequest.ShiMingInfo("7", "110101199001011234", "张三", it) }.code)
        assertEquals(1, answer<ResultZhu> { AiWanRequest.zhuxiao("7", it) }.code)
        val seen = List(8) { server.takeRequest().requestUrl }
        assertEquals(listOf("1", "7"), listOf("id", "uid").map { seen[4].queryParameter(it) })
        assertEquals(listOf("7", "110101199001011234", "张三"), listOf("id", "id_card", "name").map { seen[6].queryParameter(it) })
    }

    @Test
    fun aFailedCallShowsItsToastAndNeverCallsTheListener() {
        server.shutdown()
        var called = false
        AiWanRequest.LoginInfo("aiwan", "123456") { called = true }
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        assertEquals(false, called)
    }

    @Test
    fun searchHandsOnTheListingsFoundOrTheServersMessage() {
        val results = ArrayList<Any>()
        val listener = object : ResultListener {
            override fun success(bean: Any) { results.add((bean as ArrayList<*>).size) }
            override fun error(error: String) { results.add(error) }
        }
        SearchRequest().search("小号", listener)
        waitUntil { results.size == 1 }
        SearchRequest().search("坦克", listener)
        waitUntil { results.size == 2 }
        assertEquals(listOf<Any>(3, "没有找到"), results)
    }
}
