package jetbrains.gap.example

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertTrue

class ExampleTest {
    @Test
    fun `the example prints all its results for an unclosed parenthesis`() {
        val out = ByteArrayOutputStream()
        val saved = System.out
        System.setOut(PrintStream(out, true))
        try { main(arrayOf("state: open and (", "id", "id")) } finally { System.setOut(saved) }
        assertTrue(out.toString().contains("highlight: at -1, length 1 ERROR\ncompletions: [(), not"), out.toString())
        assertTrue(out.toString().trimEnd().endsWith("sorted: []\nfields skip=null top=null\n  id skip=null top=null"), out.toString())
    }
}
