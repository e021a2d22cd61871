/*
 * At launch, gives toast() the application context and initialises LitePal for the search history;
 * toasts before this throw.
 */
package com.tellerel.core

import android.app.Application
import com.tellerel.core.utils.ViewUtils
import org.litepal.LitePal

class AiWanApp : Application() {
    override fun onCreate() {
        super.onCreate()
        ViewUtils.context = this
        LitePal.initialize(this)
    }
}
