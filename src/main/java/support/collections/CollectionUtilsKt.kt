package support.collections

/**
 * Returns an immutable list containing only the specified object [element].
 */
public fun <T> singletonList(element: T): List<T> =
    java.util.Collections.singletonList(element)

internal fun <T> Array<T>.copyToArrayOfAny(isVarargs: Boolean): Array<Any?> {
    // The cast only changes the static type. Arrays whose runtime class is not Object[], such as a
    // String[], are still copied below.
    val arr = this as Array<Any?>
    // The array is reused only for varargs already typed as Object[]; anything else is copied into a new Object[].
    return if (!isVarargs || arr.javaClass != Array<Any?>::class.java) java.util.Arrays.copyOf(arr, arr.size, Array<Any?>::class.java) else arr
}
