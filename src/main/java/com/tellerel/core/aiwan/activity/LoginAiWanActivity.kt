/*
 * Login screen: each tap sends what is typed in the account and password fields. A good answer is
 * written where the other screens read the account back, and a refused one is toasted.
 */
package com.tellerel.core.aiwan.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tellerel.core.R
import com.tellerel.core.aiwan.http.AiWanRequest
import com.tellerel.core.utils.toast
import kotlinx.android.synthetic.main.activity_login_aiwan.*

/** On a good login, keeps uid, uname and shiming in "users_info" and closes. */
class LoginAiWanActivity : FragmentActivity(R.layout.activity_login_aiwan) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        login.setOnClickListener {
            // The fields are read when the tap happens, so a retry sends the edited values.
            AiWanRequest.LoginInfo(account.text.toString(), password.text.toString()) {
                if (it.code == 1) {
                    // The server's id is kept under the key "uid". apply updates the in-memory
                    // preferences at once, so screens opened after this read the new account.
                    getSharedPreferences("users_info", MODE_PRIVATE).edit().putString("uid", it.id)
                        .putString("uname", it.uname).putString("shiming", it.shiming).apply()
                    finish()
                } else it.msg.toast()
            }
        }
    }
}
