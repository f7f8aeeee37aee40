package jetbrains.gap.filter.query.context

interface QueryContext {
    val fieldNameContext: FieldNameContext
    val tupleNameContext: TupleNameContext
    val primaryFields: List<String>
    val hashValues: NameContext

    /**
     * Identity fields must form a key in the source. This means that it must be possible to fetch at most one
     * instance by filtering source by identity fields.
     */
    val identityFields: Set<String>
    /**
     * Defaults to empty, so implementations without range fields need not override it.
     */
    val rangeFields: Set<String>
        get() = setOf()
}
