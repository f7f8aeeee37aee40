/*
 * Fixed set of highlight categories, each paired with a lowercase string identifier.
 */
package jetbrains.gap.filter.query.highlight

enum class HighlightStyle(val style: String) {
    FIELD_NAME("field_name"), FIELD_VALUE("field_value"), OPERATOR("operator"), TEXT("text"), ERROR("error")
}
