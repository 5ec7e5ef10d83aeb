package unnamed

/**
 * Loads the document; if loading throws, the error is wrapped in a
 * [LoadFailure] together with the awaited count.
 */
fun loadDocumentBlock(loader: DocumentLoader): suspend () -> LoadOutcome = {
    val result: LoadResult = try {
        loader.load(true)
    } catch (e: Throwable) {
        // Waits for the page count even on failure, so a suspension can follow a throw.
        LoadFailure(e, loader.pageCountTask().await())
    }
    LoadOutcome(result, true)
}
