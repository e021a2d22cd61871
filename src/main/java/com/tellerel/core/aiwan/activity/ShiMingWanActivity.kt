/*
 * Sends the typed ID number and name with the stored uid for verification. Success marks the
 * account as verified and closes the screen, and a refusal toasts the server's reason.
 */
package com.tellerel.core.aiwan.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tellerel.core.R
import com.tellerel.core.aiwan.http.AiWanRequest
import com.tellerel.core.utils.toast
import kotlinx.android.synthetic.main.activity_shiming_aiwan.*

/** Real-name verification of the logged-in account; once verified, "shiming" is "1". */
class ShiMingWanActivity : FragmentActivity(R.layout.activity_shiming_aiwan) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sp = getSharedPreferences("users_info", MODE_PRIVATE)
        submit.setOnClickListener {
            // The uid is read on each tap, so a login made meanwhile is used. An empty id is sent
            // when none is stored.
            AiWanRequest.ShiMingInfo(sp.getString("uid", "")!!, num.text.toString(), name.text.toString()) {
                if (it.code == 1) {
                    // Only the flag changes; uid and uname stay as login stored them.
                    sp.edit().putString("shiming", "1").apply()
                    finish()
                } else it.msg.toast()
            }
        }
    }
}
