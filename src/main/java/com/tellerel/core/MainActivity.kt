/*
 * Shows activity_main, where the home tags and tabs live; it has no code of its own.
 */
package com.tellerel.core

import androidx.fragment.app.FragmentActivity

class MainActivity : FragmentActivity(R.layout.activity_main)
