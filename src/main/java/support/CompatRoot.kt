package support

/**
 * The root of the compat classes; it declares nothing of its own.
 */
open class CompatRoot
