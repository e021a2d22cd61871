package com.tellerel.core

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.aiwan.http.AiWanServer
import com.tellerel.core.network.ApiClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs under Robolectric, with the server stand-in on a free local port and ApiClient pointed at it. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    val server = MockWebServer().apply {
        dispatcher = AiWanServer()
        // Started as each test instance is made, so every test gets a fresh server and data.
        start()
        // Set before any test code makes a call.
        ApiClient.baseUrl = url("/").toString()
    }

    @After
    fun stop() = server.shutdown()
}

/**
 * Takes one started activity off the queue; throws if none was started.
 */
fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className

/** Runs the main looper until done() holds, for at most five seconds. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    // Returns quietly on timeout; the caller's next assertion then fails.
    while (!done() && System.currentTimeMillis() < end) {
        // Runs posted work, including the answers Retrofit sends to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun <F : Fragment> show(fragment: F): F {
    // setup() creates, starts and resumes the host activity.
    Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

fun View.tap() {
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lays the list out so that every item has its view. */
fun <T : RecyclerView> T.laidOut() = apply {
    measure(0, 0)
    // A fixed 1000×3000 px box; items lying beyond it would get no view.
    layout(0, 0, 1000, 3000)
}
