// Stands in for a callback of an SDK's internals (renamed by the shrinker) that hands on a result code.
package app.download

fun interface DownloadRetry {
    fun invoke(value: Int)
}
