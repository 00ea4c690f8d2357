/*
 * Each access of host reads a system property, so setBoe affects every later request.
 */
package com.bytedance.cloudplay.gamesdk.impl.base

object Api {
    private var boe = false

    val host: String get() = System.getProperty(if (boe) "cloudgame.boe.host" else "cloudgame.host")

    fun setBoe(isBoe: Boolean) { boe = isBoe }
}
