/*
 * An open, empty subclass of CompatRoot that other classes can extend.
 */
package support

open class CompatBase : CompatRoot() {

}
