/*
 * Sends GET requests to Api.host plus a path, adding the sandbox and PPE headers when those
 * switches are on, and parses the reply with Gson into a Body of the TypeToken's type.
 */
package com.bytedance.cloudplay.gamesdk.impl.utils

import com.bytedance.cloudplay.gamesdk.impl.base.Api
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

object NetworkClient {
    private val client = OkHttpClient()
    private var sandBox = false
    private var ppe = false

    fun inst() = this

    fun setSandBox(sandBox: Boolean) { this.sandBox = sandBox }

    fun setPpe(ppe: Boolean) { this.ppe = ppe }

    class Body<T> {
        /**
         * Stays -1 when the JSON has no code, so a check for 0 fails.
         */
        var code = -1
        var message: String? = null
        var data: T? = null
    }

    // Hands the Body, or null on failure, to callBack.
    fun <T> get(path: String, type: TypeToken<Body<T>>, callBack: (Body<T>?) -> Unit) {
        val request = Request.Builder().url(Api.host + path)
        if (sandBox) request.header("x-sandbox", "1")
        if (ppe) request.header("x-use-ppe", "1")
        val call = client.newCall(request.build())
        // A network error, a missing body or bad JSON all become null; callBack runs on the new
        // thread.
        thread { callBack(runCatching { call.execute().use { Gson().fromJson(it.body!!.string(), type) } }.getOrNull()) }
    }
}
