/*
 * Marker interface for scenes, with a generic callback whose result may be null.
 */
package com.bytedance.cloudplay.gamesdk.api.scene

interface Scene {
    interface CallBack<T> {
        fun onResult(t: T?)
    }
}
