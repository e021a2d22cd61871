// Stand-in for the AiWan server, which can't be had here: a Dispatcher for OkHttp's MockWebServer
// that answers the paths in AiWanHttpUrl and the search from the listings and accounts it holds.
package com.tellerel.core.aiwan.http

import com.google.gson.Gson
import com.tellerel.core.aiwan.bean.DataHome
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class AiWanServer : Dispatcher() {
    class Account(val id: String, val account: String, val pwd: String, val uname: String, var shiming: String)

    val onSale = listOf(DataHome("1", "仙侠世界 满级小号", "", "2026-11-02", "300", "199"),
        DataHome("2", "梦幻江湖 月卡小号", "", "2026-11-20", "120", "150"))
    val sold = mutableListOf(DataHome("3", "王者传奇 VIP8 小号", "", "2026-10-15", "500", "388"))
    val accounts = mutableListOf(Account("7", "aiwan", "123456", "玩家七", "0"))

    private fun ok(vararg fields: Pair<String, Any>) = mapOf("code" to 1, "msg" to "成功", *fields)
    private fun fail(msg: String) = mapOf("code" to 0, "msg" to msg)

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl.run { newBuilder().encodedQuery(encodedQuery() ?: request.body.readUtf8()).build() }
        fun query(name: String) = url.queryParameter(name).orEmpty()
        val account = accounts.find { it.id == query("id") }
        val answer = when (url.encodedPath()) {
            "/home" -> ok("data" to onSale)
            "/dealSuccess" -> ok("data" to sold)
            "/findGoods" -> ok("data" to onSale.filter { it.new_Price.toInt() < it.old_Price.toInt() })
            "/search" -> (onSale + sold).filter { query("keyword") in it.list_Title }.let { if (it.isEmpty()) fail("没有找到") else ok("data" to it) }
            "/gameDetail" -> (onSale + sold).find { it.id == query("id") }?.let { ok("data" to it) } ?: fail("商品不存在")
            "/login" -> accounts.find { it.account == query("account") && it.pwd == query("pwd") }
                ?.let { ok("id" to it.id, "uname" to it.uname, "shiming" to it.shiming) } ?: fail("账号或密码错误")
            "/shiming" -> when {
                account == null -> fail("账号不存在")
                query("name").isEmpty() -> fail("请填写姓名")
                query("id_card").length != 18 -> fail("身份证号码应为18位")
                else -> ok().also { account.shiming = "1" }
            }
            "/cancel" -> account?.let { accounts.remove(it); ok() } ?: fail("账号不存在")
            "/checkOpen" -> if (query("channel") == "aiwan") ok() else fail("渠道未开通")
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setBody(Gson().toJson(answer))
    }
}
