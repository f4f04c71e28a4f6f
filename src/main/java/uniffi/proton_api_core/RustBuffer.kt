package uniffi.proton_api_core

import com.sun.jna.Pointer
import com.sun.jna.Structure

// This package's buffers come from the one native library, and are allocated and freed there
// through the bindings package's functions.
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    /**
     * Fields must stay in FieldOrder's order, because JNA lays out the native struct in that
     * order.
     */
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    /**
     * Passed to native calls as the struct itself rather than as a pointer to it.
     */
    class ByValue: RustBuffer(), Structure.ByValue
}
