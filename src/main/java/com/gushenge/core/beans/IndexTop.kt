package com.gushenge.core.beans

/** One home tab; its type chooses the tab's fragment. */
class IndexTop(val type: Int)
