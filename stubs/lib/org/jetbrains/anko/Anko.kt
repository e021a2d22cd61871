// Stand-in for Anko's commons (org.jetbrains.anko), which no served registry has: the two helpers
// the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts activity T with the pairs as string extras. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, String>) =
    startActivity(Intent(this, T::class.java).apply { params.forEach { putExtra(it.first, it.second) } })

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
