package storage

interface Completer {
    fun throwCompletion(error: CompletionError): Nothing
}
