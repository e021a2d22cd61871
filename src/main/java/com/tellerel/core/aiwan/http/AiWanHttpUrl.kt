/*
 * Path names of the AiWan API's calls. None has a leading slash, so each stays relative to a base
 * address.
 */
package com.tellerel.core.aiwan.http

object AiWanHttpUrl {
    const val cancel = "cancel"
    const val checkOpen = "checkOpen"
    const val homeDetailAiWan = "home"
    const val dealSuccess = "dealSuccess"
    const val findGoods = "findGoods"
    const val gameDetailAiWan = "gameDetail"
    const val loginDetailAiWan = "login"
    const val shiMingDetailAiWan = "shiming"
}
