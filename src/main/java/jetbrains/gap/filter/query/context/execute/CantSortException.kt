/*
 * Unknown-field error whose message says the named field cannot be sorted.
 */
package jetbrains.gap.filter.query.context.execute

class CantSortException(fieldName: String) :
        UnknownFieldException("Cannot sort by “$fieldName”", fieldName)
