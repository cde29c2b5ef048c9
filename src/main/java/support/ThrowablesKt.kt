package support

/**
 * Adds exception [exception] to the list of exceptions that were
 * suppressed to deliver this exception.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    // Java's addSuppressed throws on self-suppression, so a throwable is never added to itself.
    if (this !== exception) {
        (this as java.lang.Throwable).addSuppressed(exception)
    }
}
