package http

/**
 * The backend's answer as Retrofit hands it back: isSuccessful, body(), errorBody(), code().
 */
typealias ApiResponse<T> = retrofit2.Response<T>
