/*
 * Sets a view's height in its current layout params; assigning them back makes the view lay itself
 * out again.
 */
package com.gushenge.atools.util

import android.view.View

fun View.setHeight(height: Int) {
    layoutParams = layoutParams.also { it.height = height }
}
