package com.tellerel.core

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tellerel.core.aiwan.http.AiWanServer
import com.tellerel.core.network.ApiClient
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the server stand-in on a free local port and points ApiClient at it. */
fun startServer() = MockWebServer().apply {
    dispatcher = AiWanServer()
    start()
    ApiClient.baseUrl = url("/").toString()
}

/** Runs the main looper until done() holds, for at most five seconds. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Shows the fragment in an activity of its own. */
fun <F : Fragment> show(fragment: F): F {
    Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}
