// Stand-in for the plug-in framework's helpers, for a plug-in on the host's class loader.
package com.volcengine.zeus.transform

object ZeusTransformUtils {
    fun wrapperContextForParams(obj: Any?, cls: Class<*>, plugin: String) = obj

    fun wrapperContext(context: Any?, plugin: String) = context

    fun forName(name: String, plugin: String) = runCatching { Class.forName(name) }.getOrNull()
}
