package com.gushenge.core.requests

import com.gushenge.core.listeners.ResultListener
import com.tellerel.core.aiwan.bean.HomeAiWanBean
import com.tellerel.core.network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchRequest {
    /** Hands the listings found (an ArrayList) to success, the server's message or a failure text to error. */
    fun search(name: String, listener: ResultListener) {
        // Answers come on the main thread, through ApiClient's callback executor.
        ApiClient.api().search(name).enqueue(object : Callback<HomeAiWanBean> {
            override fun onFailure(call: Call<HomeAiWanBean>, t: Throwable) {
                // Network and parse failures all give this fixed text, not the cause.
                listener.error("搜索失败")
            }

            override fun onResponse(call: Call<HomeAiWanBean>, response: Response<HomeAiWanBean>) {
                // An HTTP error status has no body here, so the listener never hears back.
                response.body()?.let { if (it.code == 1) listener.success(it.data) else listener.error(it.msg) }
            }
        })
    }
}
