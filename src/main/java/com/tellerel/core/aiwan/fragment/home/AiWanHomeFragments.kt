/*
 * Home tabs that only inflate their layouts, so all they show comes from those layouts.
 */
package com.tellerel.core.aiwan.fragment.home

import com.tellerel.core.R
import com.tellerel.core.fragments.BaseFragment

class AiWanTypeZeroFragment : BaseFragment(R.layout.fragment_aiwan_type_zero)

class AiWanTypeOneFragment : BaseFragment(R.layout.fragment_aiwan_type_one)

class TypeFiveFragment : BaseFragment(R.layout.fragment_type_five)
