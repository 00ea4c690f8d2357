/*
 * Code-and-message status where only code 0 counts as success; the companion holds shared
 * instances.
 */
package com.bytedance.cloudplay.gamesdk.api.base

class Result(val code: Int, val message: String) {
    val isSuccess get() = code == 0

    fun deepCopy() = Result(code, message)

    companion object {
        val SUCCESS = Result(0, "success")
        val DATA_PARSE_FAIL = Result(-1, "data parse fail")
    }
}
