/*
 * Uses the component name unchanged as the native library name.
 */
package uniffi.proton_mail_uniffi

internal fun findLibraryName(componentName: String): String = componentName
