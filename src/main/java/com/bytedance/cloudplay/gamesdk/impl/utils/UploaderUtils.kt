/*
 * Holds only the empty Storage class; neither one declares any members.
 */
package com.bytedance.cloudplay.gamesdk.impl.utils

object UploaderUtils {
    class Storage
}
