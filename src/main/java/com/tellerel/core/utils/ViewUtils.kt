/*
 * Short toasts from anywhere through the application context that AiWanApp sets. Reading context
 * before that throws.
 */
package com.tellerel.core.utils

import android.content.Context
import android.widget.Toast

object ViewUtils {
    /** The application, set when it starts. */
    lateinit var context: Context

    fun toast(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun String.toast() = ViewUtils.toast(this)
