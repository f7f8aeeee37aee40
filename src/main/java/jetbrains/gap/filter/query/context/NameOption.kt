/*
 * One completion suggestion with optional description, group and icon.
 */
package jetbrains.gap.filter.query.context

data class NameOption(val option: String, val description: String?, val matchingStart: Int, val group: String?, val icon: String?)
