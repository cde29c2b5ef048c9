package support

/**
 * The scope that DeepRecursiveRunner runs in. The standard library's DeepRecursiveScope is sealed, so the runner
 * extends this one of its own package.
 */
abstract class DeepRecursiveScope<T, R>
