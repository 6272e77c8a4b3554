/*
 * Idle, Loading and Error are Result<Nothing>, so covariance lets each of them stand for a load of
 * any type.
 */
package app.util

/**
 * The state of a load: not started, running, its data, or its failure.
 */
sealed class Result<out T> {
    object Idle : Result<Nothing>()
    object Loading : Result<Nothing>()
    data class Success<T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
