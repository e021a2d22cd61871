/*
 * Common base for the app's fragments; a layout id of 0 inflates no view.
 */
package com.tellerel.core.fragments

import androidx.fragment.app.Fragment

open class BaseFragment(layoutId: Int = 0) : Fragment(layoutId)
