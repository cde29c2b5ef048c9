/*
 * Rejects a toIndex above size; toIndex equal to size passes, e.g. 5 with size 5.
 */
package support.collections

internal fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size)
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
