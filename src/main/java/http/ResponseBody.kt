package http

/**
 * The raw body of an answer (an error body is read once with string()).
 */
typealias ResponseBody = okhttp3.ResponseBody
