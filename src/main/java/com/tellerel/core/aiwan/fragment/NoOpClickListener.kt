/*
 * A shared click listener that ignores every click.
 */
package com.tellerel.core.aiwan.fragment

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
