package com.gushenge.atools.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.Button

/** A Button with round ends: a background colour fills a shape whose corners are half its height. */
class ArcButton(context: Context, attrs: AttributeSet?) : Button(context, attrs) {
    override fun setBackgroundColor(color: Int) {
        background = GradientDrawable().apply {
            setColor(color)
            // Radii past half the height are clamped when drawn, so 1000 px gives fully round ends
            // on any button under 2000 px tall.
            cornerRadius = 1000f
        }
    }
}
