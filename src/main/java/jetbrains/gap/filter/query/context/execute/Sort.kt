/*
 * Orders a value of type R, with a nullable ascending flag.
 */
package jetbrains.gap.filter.query.context.execute

interface Sort<R> {
    fun sort(input: R, asc: Boolean?): R
}
