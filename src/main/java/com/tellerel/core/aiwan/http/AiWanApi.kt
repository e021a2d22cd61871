/*
 * Retrofit service for the AiWan endpoints. Every method takes its full address through @Url, so
 * the caller picks the endpoint, and the annotations only add parameters and decode the reply into
 * a bean.
 */
package com.tellerel.core.aiwan.http

import com.tellerel.core.aiwan.bean.GameAiWanBean
import com.tellerel.core.aiwan.bean.HomeAiWanBean
import com.tellerel.core.aiwan.bean.ResultZhu
import com.tellerel.core.aiwan.bean.ShiMingBean
import com.tellerel.core.aiwan.bean.UserBeanAiWan
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AiWanApi {
    @GET
    fun getGameDetail(@Url url: String, @Query("id") id: String, @Query("uid") uid: String): Call<GameAiWanBean>

    @GET
    fun getHomeDetail(@Url url: String): Call<HomeAiWanBean>

    @FormUrlEncoded
    @POST
    fun getLogin(@Url url: String, @Field("account") account: String, @Field("pwd") pwd: String): Call<UserBeanAiWan>

    /**
     * The ID card number and the name go out as query parameters in the GET URL.
     */
    @GET
    fun getShiMing(@Url url: String, @Query("id") id: String, @Query("id_card") id_card: String, @Query("name") name: String): Call<ShiMingBean>

    /**
     * The uid argument is sent under the query key id.
     */
    @GET
    fun zhuxiaoAdmin(@Url url: String, @Query("id") uid: String): Call<ResultZhu>

}
