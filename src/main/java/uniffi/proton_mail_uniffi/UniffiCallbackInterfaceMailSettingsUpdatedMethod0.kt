package uniffi.proton_mail_uniffi

import com.sun.jna.Callback
import com.sun.jna.Pointer

// Callback function to execute a uniffi method call on a `MailSettingsUpdated`
internal interface UniffiCallbackInterfaceMailSettingsUpdatedMethod0: Callback {
    /**
     * The native side passes the object's handle, an out-pointer it does not use here since the
     * method returns Unit, and a status the call reports into.
     */
    fun callback(`uniffiHandle`: Long,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,
    )
}
