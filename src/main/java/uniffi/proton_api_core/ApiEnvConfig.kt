/*
 * Two mutable strings, app version then base URL, in field order.
 */
package uniffi.proton_api_core

data class ApiEnvConfig (
    var `appVersion`: String, 
    var `baseUrl`: String
) {
    companion object
}
