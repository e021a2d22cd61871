/*
 * Shows one listing's title, image and price, looked up by the "gid" extra together with the
 * stored uid; a refused lookup toasts the server's message.
 */
package com.tellerel.core.aiwan.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tellerel.core.R
import com.tellerel.core.aiwan.http.AiWanRequest
import com.tellerel.core.utils.ImageLoader
import com.tellerel.core.utils.toast
import kotlinx.android.synthetic.main.activity_game_content_aiwan.*

/** The listing whose id is the "gid" extra. */
class GameContentAiWanActivity : FragmentActivity(R.layout.activity_game_content_aiwan) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default makes a missing uid an empty string, so the !! cannot fail for an absent
        // key.
        val uid = getSharedPreferences("users_info", MODE_PRIVATE).getString("uid", "")!!
        // A missing gid is sent as an empty id rather than crashing.
        AiWanRequest.GameInfo(intent.getStringExtra("gid").orEmpty(), uid) {
            if (it.code == 1) {
                tvTitle.text = it.data.list_Title
                ImageLoader.load(ivImage, it.data.list_Img)
                // new_Price is a string, shown after the yuan sign, e.g. "150" gives ￥150.
                price.text = "￥" + it.data.new_Price
            } else it.msg.toast()
        }
    }
}
