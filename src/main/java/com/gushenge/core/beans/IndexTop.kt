/*
 * A tab's type number, from which FragmentFactoryV3 picks the tab's fragment.
 */
package com.gushenge.core.beans

class IndexTop(val type: Int)
