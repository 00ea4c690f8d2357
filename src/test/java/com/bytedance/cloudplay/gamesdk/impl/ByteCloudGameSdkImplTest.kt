/*
 * Checks init against two local backends. The default host serves switch true and the BOE host
 * serves max_times 7, so the rules that arrive show which host was used. Each init writes its info
 * JSON to a temp file named by cloudgame.info and completes a future from the callback. SDK state
 * lives in shared objects, so values carry over from one init to the next.
 */
package com.bytedance.cloudplay.gamesdk.impl

import cloudgame.backend.CloudGameBackend
import com.bytedance.cloudplay.gamesdk.api.attribution.AttributionHelper
import com.bytedance.cloudplay.gamesdk.api.base.Result
import com.bytedance.cloudplay.gamesdk.debug.DebugTool
import com.bytedance.cloudplay.gamesdk.impl.config.ConfigHelper
import com.bytedance.cloudplay.gamesdk.impl.config.HighlightRulesData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class ByteCloudGameSdkImplTest {
    private val backend = CloudGameBackend("""{"code":0,"data":{"switch":true}}""")
    private var callbackThread: Thread? = null

    /**
     * JUnit makes a new instance for each test, so this block runs before every test: it points
     * both hosts at fresh backends and clears rules left by earlier inits.
     */
    init {
        System.setProperty("cloudgame.host", backend.host)
        System.setProperty("cloudgame.boe.host", CloudGameBackend("""{"code":0,"data":{"max_times":7}}""").host)
        ConfigHelper.highlightRules = null
    }

    private fun init(info: String) = CompletableFuture<Result>().also { future ->
        System.setProperty("cloudgame.info", File.createTempFile("info", ".json").apply { deleteOnExit(); writeText(info) }.path)
        ByteCloudGameSdkImpl().init(RuntimeEnvironment.getApplication()) {
            callbackThread = Thread.currentThread()
            future.complete(it)
        }
    }

    /**
     * Passes once check holds within about 5 seconds of 100 ms polls, and fails otherwise.
     */
    private fun assertRules(check: (HighlightRulesData) -> Boolean) {
        repeat(50) { if (ConfigHelper.highlightRules?.let(check) == true) return else Thread.sleep(100) }
        fail("rules not loaded")
    }

    @Test
    fun initSucceedsAfterTheChannelAnswers() {
        val info = """{"ppe":true,"cloud_game_open_info":"{\"network_detect_switch\":true}",
            "device_info":"{\"click_id\":\"c\",\"click_id_nature\":\"ad\"}"}"""
        assertEquals(0, init(info).get(10, SECONDS).code)
        // Sent by the channel's answer, not by init itself.
        assertNotSame(Thread.currentThread(), callbackThread)
        assertRules { it.switch && it.maxTimes == 3 }
        // Pulls recorded requests, waiting up to 5 seconds each, until it reaches the rules
        // request; a timeout ends the sequence, and then first throws.
        val rulesRequest = generateSequence { backend.server.takeRequest(5, SECONDS) }.first { it.path == "/highlight/rules" }
        assertEquals("1", rulesRequest.getHeader("x-use-ppe"))
        AttributionHelper.hostInfo!!.run { assertEquals(listOf(1, "c", "ad"), listOf(type, clickId, clickIdNature)) }
    }

    @Test
    fun initFailureAndFlagBranches() {
        // Detection off answers at once; BOE forces flag 1 and its host's rules.
        assertEquals(0, init("""{"cloud_game_open_info":"{\"is_boe\":true}"}""").getNow(null).code)
        assertEquals(1, DebugTool.inst().flag)
        assertRules { it.maxTimes == 7 }
        // This init is not awaited, so the flag must change during the init call itself.
        init("""{"cloud_game_open_info":"{\"debug_flag\":0}"}""")
        assertEquals(0, DebugTool.inst().flag)
        // Bad JSON and an empty object must both fail parsing, and each failure leaves the flag at
        // 1 even though the previous init had just set it to 0.
        for (info in listOf("not json", "{}")) {
            assertEquals(Result.DATA_PARSE_FAIL.code, init(info).getNow(null).code)
            assertEquals(1, DebugTool.inst().flag)
        }
    }
}
