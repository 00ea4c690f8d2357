/*
 * Runs SDK init against a local backend that serves the rules file named by the rules property. It
 * then prints the init result, the debug flag, the highlight rules and the attribution info.
 */
package com.bytedance.cloudplay.gamesdk

import cloudgame.backend.CloudGameBackend
import com.bytedance.cloudplay.gamesdk.api.attribution.AttributionHelper
import com.bytedance.cloudplay.gamesdk.debug.DebugTool
import com.bytedance.cloudplay.gamesdk.impl.ByteCloudGameSdkImpl
import com.bytedance.cloudplay.gamesdk.impl.config.ConfigHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        val backend = CloudGameBackend(File(System.getProperty("rules")).readText())
        System.setProperty("cloudgame.host", backend.host)
        System.setProperty("cloudgame.boe.host", backend.host)
        val done = CountDownLatch(1)
        // Init reads the file named by cloudgame.info, so this run must supply that system
        // property.
        ByteCloudGameSdkImpl().init(RuntimeEnvironment.getApplication()) {
            println("init: ${it.code} ${it.message}")
            done.countDown()
        }
        // Waits at most 10 seconds and goes on even if the callback never came.
        done.await(10, TimeUnit.SECONDS)
        println("debug flag: ${DebugTool.inst().flag}")
        // Polls up to 50 times at 100 ms, about 5 seconds, because the rules load on another
        // thread.
        repeat(50) { if (ConfigHelper.highlightRules == null) Thread.sleep(100) }
        ConfigHelper.highlightRules?.run { println("highlight rules: max_times=$maxTimes switch=$switch") }
        AttributionHelper.hostInfo?.run { println("host device info: $type $clickId $clickIdNature") }
    }
}
