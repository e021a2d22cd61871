package com.tellerel.core

import androidx.fragment.app.FragmentActivity

/** The launcher: hosts HomeFragment (layout activity_main). */
class MainActivity : FragmentActivity(R.layout.activity_main)
