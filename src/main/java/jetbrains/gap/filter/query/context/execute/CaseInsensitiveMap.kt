/*
 * Map keyed by strings lowercased in the default locale, keeping the original spelling as a
 * completion option tagged with one group.
 */
package jetbrains.gap.filter.query.context.execute

import java.util.Locale
import java.util.TreeMap
import jetbrains.gap.filter.query.context.NameOption

class CaseInsensitiveMap<V>(private val group: String) {
    private val data = TreeMap<String, Entry<V>>()

    private class Entry<W>(val nameOption: NameOption, val value: W, val hidden: Boolean)

    fun containsKey(key: String?): Boolean {
        return data.containsKey(key?.lowercase(Locale.getDefault()))
    }

    operator fun get(key: String?): V? {
        return data[key?.lowercase(Locale.getDefault())]?.value
    }

    @JvmOverloads
    fun put(key: String, value: V, isCompletionHidden: Boolean = false) {
        // A key differing only in case replaces the earlier entry, and its spelling becomes the
        // suggestion.
        data[key.lowercase(Locale.getDefault())] = Entry(NameOption(key, null, 0, group, null), value, isCompletionHidden)
    }

    /**
     * Hidden entries still resolve through get but are left out of suggestions.
     */
    fun getNameOptions(keyPrefix: String): Iterable<NameOption> {
        return data
                .filter { !it.value.hidden && it.key.startsWith(keyPrefix, true) }
                .map { it.value.nameOption }
    }

    fun clear() =
            data.clear()
}
