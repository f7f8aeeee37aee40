package jetbrains.gap.sort.query

/**
 * Sort directions and their query keywords; DEFAULT means no direction was written.
 */
enum class SortOrder(val orderName: String) {
    ASCENDING("asc"),
    DESCENDING("desc"),
    DEFAULT("")
}
