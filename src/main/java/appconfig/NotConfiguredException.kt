/*
 * Exception object thrown when config is read before it has been applied.
 */
package appconfig

object NotConfiguredException : Exception("Gld app was not configured - make sure you request field that already initialized")
