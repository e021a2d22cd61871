/*
 * Loads an image address into a view through Glide, which ties the load to the view's lifecycle.
 */
package com.tellerel.core.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    fun load(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }
}
