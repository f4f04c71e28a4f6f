package uniffi.proton_mail_uniffi

// Marks an object wrapper built without a native object, such as a test double.
object NoPointer
