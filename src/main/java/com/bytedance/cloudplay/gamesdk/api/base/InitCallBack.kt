/*
 * Single-method callback that receives the init Result, so a Kotlin lambda can stand for it.
 */
package com.bytedance.cloudplay.gamesdk.api.base

fun interface InitCallBack {
    fun onResult(result: Result)
}
