package com.tellerel.core.network

import android.os.Handler
import android.os.Looper
import com.tellerel.core.aiwan.bean.HomeAiWanBean
import com.tellerel.core.aiwan.bean.checkBean
import com.tellerel.core.aiwan.http.AiWanApi
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface Api {
    @GET
    fun checkOpen(@Url url: String, @Query("channel") channel: String, @Query("ip") ip: String): Call<checkBean>

    @GET("search")
    fun search(@Query("keyword") keyword: String): Call<HomeAiWanBean>
}

object ApiClient {
    /** The server's base address: a setting, pointed at this machine by tests and runs. */
    var baseUrl = "http://localhost:8080/"

    /**
     * One client shared by every Retrofit built, so connections and threads are pooled.
     */
    private val client = OkHttpClient()

    /** Answers reach their listeners on the main thread, as the screens they touch need. */
    private fun retrofit() = Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(Handler(Looper.getMainLooper())::post).build()

    /**
     * A new Retrofit on every call, so a baseUrl changed later, as the tests do, takes effect.
     */
    fun aiWanApi(): AiWanApi = retrofit().create(AiWanApi::class.java)

    fun api(): Api = retrofit().create(Api::class.java)
}
