/*
 * Runs the AiWan requests asynchronously and hands each parsed reply to a lambda from the caller.
 * Every method builds a Retrofit call with an address from AiWanHttpUrl and enqueues it;
 * onResponse calls the listener only when body() is non-null, so a non-2xx status or an empty body
 * ends with no callback and no message. onFailure, reached on network or decoding errors, shows a
 * fixed toast and never calls the listener. Nothing reaches a listener unless a body was decoded.
 */
package com.tellerel.core.aiwan.http

import com.tellerel.core.aiwan.bean.GameAiWanBean
import com.tellerel.core.aiwan.bean.HomeAiWanBean
import com.tellerel.core.aiwan.bean.ResultZhu
import com.tellerel.core.aiwan.bean.ShiMingBean
import com.tellerel.core.aiwan.bean.UserBeanAiWan
import com.tellerel.core.aiwan.bean.checkBean
import com.tellerel.core.network.ApiClient
import com.tellerel.core.utils.ViewUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AiWanRequest {
    //注销
    fun zhuxiao(uid: String, listener: (ResultZhu) -> Unit) {
        // The uid is passed as the id query parameter of the cancel address.
        ApiClient.aiWanApi().zhuxiaoAdmin(AiWanHttpUrl.cancel,uid).enqueue(object : Callback<ResultZhu> {
            override fun onFailure(call: Call<ResultZhu>, t: Throwable) {
                ViewUtils.toast("注销失败")
            }

            override fun onResponse(call: Call<ResultZhu>, response: Response<ResultZhu>) {
                response.body()?.let(listener)
            }

        })
    }
    //校验服务
    fun CheckOpen(channel: String, ip: String, listener: (checkBean) -> Unit) {
        // Unlike the other methods, this one goes through ApiClient.api(), sending channel and ip
        // to the checkOpen address.
        ApiClient.api().checkOpen(AiWanHttpUrl.checkOpen, channel, ip).enqueue(object : Callback<checkBean> {
            override fun onFailure(call: Call<checkBean>, t: Throwable) {
                ViewUtils.toast("获取首页数据失败")
            }

            override fun onResponse(call: Call<checkBean>, response: Response<checkBean>) {
                response.body()?.let(listener)
            }

        })
    }
    //请求首页
    fun HomeInfo(
        listener: (HomeAiWanBean) -> Unit
    ) {
        // HomeInfo, DealSuccessInfo and FineGoodsInfo share getHomeDetail and differ only in the
        // address, so all three replies must fit HomeAiWanBean.
        ApiClient.aiWanApi().getHomeDetail(AiWanHttpUrl.homeDetailAiWan).enqueue(object : Callback<HomeAiWanBean> {
            override fun onFailure(call: Call<HomeAiWanBean>, t: Throwable) {
                ViewUtils.toast("获取首页数据失败")
            }

            override fun onResponse(call: Call<HomeAiWanBean>, response: Response<HomeAiWanBean>) {
                response.body()?.let(listener)
            }

        })
    }

    fun DealSuccessInfo(
        listener: (HomeAiWanBean) -> Unit
    ){
        ApiClient.aiWanApi().getHomeDetail(AiWanHttpUrl.dealSuccess).enqueue(object : Callback<HomeAiWanBean> {
            override fun onFailure(call: Call<HomeAiWanBean>, t: Throwable) {
                ViewUtils.toast("获取首页数据失败")
            }

            override fun onResponse(call: Call<HomeAiWanBean>, response: Response<HomeAiWanBean>) {
                response.body()?.let(listener)
            }

        })
    }

    fun FineGoodsInfo(
        listener: (HomeAiWanBean) -> Unit
    ){
        ApiClient.aiWanApi().getHomeDetail(AiWanHttpUrl.findGoods).enqueue(object : Callback<HomeAiWanBean> {
            override fun onFailure(call: Call<HomeAiWanBean>, t: Throwable) {
                ViewUtils.toast("获取首页数据失败")
            }

            override fun onResponse(call: Call<HomeAiWanBean>, response: Response<HomeAiWanBean>) {
                response.body()?.let(listener)
            }

        })
    }

    //游戏详情
    fun GameInfo(
        gid: String,
        uid: String,
        listener: (GameAiWanBean) -> Unit
    ) {
        // gid becomes the id query parameter and uid becomes the uid parameter.
        ApiClient.aiWanApi().getGameDetail(AiWanHttpUrl.gameDetailAiWan, gid, uid)
            .enqueue(object : Callback<GameAiWanBean> {
                override fun onFailure(call: Call<GameAiWanBean>, t: Throwable) {
                    ViewUtils.toast("获取游戏信息失败")
                }

                override fun onResponse(
                    call: Call<GameAiWanBean>,
                    response: Response<GameAiWanBean>
                ) {
                    response.body()?.let(listener)
                }

            })
    }



    /**
     * On success the listener receives the decoded UserBeanAiWan, and whatever the server reports
     * inside it is left to the listener to interpret.
     */
    fun LoginInfo(
        username: String,
        password: String,
        listener: (UserBeanAiWan) -> Unit
    ) {
        // The account and password travel in a POST form, not in the URL.
        ApiClient.aiWanApi().getLogin(AiWanHttpUrl.loginDetailAiWan, username, password)
            .enqueue(object : Callback<UserBeanAiWan> {
                // Only transport or decoding failures land here; a server reply of any HTTP status
                // goes to onResponse instead.
                override fun onFailure(call: Call<UserBeanAiWan>, t: Throwable) {
                    ViewUtils.toast("登录失败")
                }

                override fun onResponse(
                    call: Call<UserBeanAiWan>,
                    response: Response<UserBeanAiWan>
                ) {
                    response.body()?.let(listener)
                }

            })
    }

    fun ShiMingInfo(
        uid: String,
        num: String,
        name: String,
        listener: (ShiMingBean) -> Unit
    ) {
        // num is sent as id_card and uid as id, following the order of getShiMing's parameters.
        ApiClient.aiWanApi().getShiMing(AiWanHttpUrl.shiMingDetailAiWan, uid, num, name)
            .enqueue(object : Callback<ShiMingBean> {
                // This toast shows only when no HTTP reply arrived; a refusal from the server that
                // carries a body still reaches the listener.
                override fun onFailure(call: Call<ShiMingBean>, t: Throwable) {
                    ViewUtils.toast("实名认证失败")
                }

                override fun onResponse(
                    call: Call<ShiMingBean>,
                    response: Response<ShiMingBean>
                ) {
                    response.body()?.let(listener)
                }

            })
    }
}
