/*
 * Stores objects under increasing Long handles starting at 0, so native code can refer to them by
 * number. get and remove throw for unknown handles, and inserting the same object twice yields two
 * handles.
 */
package uniffi.proton_mail_uniffi

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

// Hands out Long handles for Kotlin objects that the native side holds.
internal class UniffiHandleMap<T: Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(0)

    fun insert(obj: T): Long {
        val handle = counter.getAndAdd(1)
        map.put(handle, obj)
        return handle
    }

    fun get(handle: Long): T {
        return map.get(handle) ?: throw RuntimeException("UniffiHandleMap.get: Invalid handle")
    }

    fun remove(handle: Long): T {
        return map.remove(handle) ?: throw RuntimeException("UniffiHandleMap: Invalid handle")
    }
}
