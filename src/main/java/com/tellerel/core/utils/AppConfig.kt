/*
 * Gives the photo picker an ImageEngine object with no members of its own.
 */
package com.tellerel.core.utils

import com.huantansheng.easyphotos.ImageEngine

object AppConfig {
    fun imageEngine(): ImageEngine = object : ImageEngine {}
}
