/*
 * Receives one answer: the parsed result on success, or a text on error.
 */
package com.gushenge.core.listeners

interface ResultListener {
    fun success(bean: Any)

    fun error(error: String)
}
