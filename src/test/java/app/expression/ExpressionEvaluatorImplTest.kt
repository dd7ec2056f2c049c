/*
 * Runs the report form's rule strings through ExpressionEvaluatorImpl set to UTC, with values
 * looked up by name. values wraps each pair in a ValueWrapper keyed by its name, so a rule refers
 * to a field as name.value. evaluate checks a rule against the map. evaluateWithValue also binds
 * the bare identifier value to the edited value. The tests cover boolean conditions, validation
 * patterns, arithmetic precedence, date differences and setting date and time parts, and check
 * that a malformed rule yields false.
 */
package app.expression

import com.evteren.reporting.editor.entity.ValueWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZoneOffset

/** The report form's rules (render conditions, validations, sums, dates) through the engine. */
@RunWith(RobolectricTestRunner::class)
class ExpressionEvaluatorImplTest {
    /**
     * A fixed UTC zone makes parsed dates and the parts set by setTime line up with the "Z"
     * timestamps.
     */
    private val evaluator = ExpressionEvaluatorImpl(ZoneOffset.UTC)

    @After
    fun stopApp() = org.koin.core.context.stopKoin() // the app's start under Robolectric started Koin

    private fun values(vararg pairs: Pair<String, Any?>): Map<String, ValueWrapper> =
        pairs.associate { (hash, value) -> hash to ValueWrapper(hash, value, null, hash) }

    @Test
    fun visibilityConditionFollowsTheReferencedValue() {
        val rule = "successful.value == false"
        assertTrue(evaluator.evaluate(rule, values("successful" to false)))
        assertFalse(evaluator.evaluate(rule, values("successful" to true)))
        assertTrue(evaluator.evaluate("!successful.value && note.value != null", values("successful" to false, "note" to "x")))
        // A rule that is only whitespace counts as true.
        assertTrue("a blank condition renders", evaluator.evaluate(" ", values()))
        // null && false gives false, so the comparison with false holds.
        assertTrue("a false operand wins over a null one", evaluator.evaluate("(note.value && successful.value) == false", values("note" to null, "successful" to false)))
    }

    @Test
    fun validationRuleChecksTheEditedValue() {
        // The pattern needs at least eight uppercase letters or digits. "short" fails it, and null
        // fails the null check first.
        val rule = "value != null && value matches '[A-Z0-9]{8,}'"
        assertTrue(evaluator.evaluateWithValue(rule, "18J190501234", values()))
        assertFalse(evaluator.evaluateWithValue(rule, "short", values()))
        assertFalse(evaluator.evaluateWithValue(rule, null, values()))
    }

    @Test
    fun sumsAndArithmeticFollowPrecedence() {
        val v = values("drive" to 30, "pause" to 15)
        assertTrue(evaluator.evaluate("sum(drive.value, pause.value) == 45", v))
        // 30 + 15 * 2 equals 60 only if multiplication binds first; left to right would give 90.
        // On the next line, (30 - 15) / 3 gives 5.
        assertTrue(evaluator.evaluate("drive.value + pause.value * 2 == 60", v))
        assertTrue(evaluator.evaluate("(drive.value - pause.value) / 3 == 5", v))
        assertFalse(evaluator.evaluate("sum(drive.value, pause.value) > 45", v))
    }

    @Test
    fun workEndMustFollowWorkStart() {
        val rule = "millisBetween(parseDate(start.value), parseDate(end.value)) > 0"
        // From 08:30 to 10:00 is positive. With the times swapped the difference is negative, so
        // the rule fails.
        assertTrue(evaluator.evaluate(rule, values("start" to "2025-03-03T08:30:00Z", "end" to "2025-03-03T10:00:00Z")))
        assertFalse(evaluator.evaluate(rule, values("start" to "2025-03-03T10:00:00Z", "end" to "2025-03-03T08:30:00Z")))
    }

    @Test
    fun setDateAndSetTimeTakeTheirPartsFromText() {
        val v = values("start" to "2025-03-03T08:30:00Z", "end" to "2025-03-04T10:15:00Z")
        // Moving start to the end's day and then to 10:15 gives exactly the end time, so the
        // difference is 0.
        assertTrue(evaluator.evaluate("millisBetween(setTime(setDate(parseDate(start.value), '2025-03-04'), '10:15'), parseDate(end.value)) == 0", v))
        assertTrue(evaluator.evaluate("millisBetween(setDate(parseDate(start.value), '2025.03.04'), parseDate(end.value)) > 0", v))
        // A year alone, whether given as a number or as text, gives a moment earlier than start,
        // so the difference up to start is positive.
        assertTrue(evaluator.evaluate("millisBetween(setDate(parseDate(start.value), 2025), parseDate(start.value)) > 0", v))
        assertTrue(evaluator.evaluate("millisBetween(setDate(parseDate(start.value), '2025'), parseDate(start.value)) > 0", v))
    }

    @Test
    fun anUnparsableRuleFailsInsteadOfThrowing() {
        // The doubled operator cannot be parsed, and the evaluator returns false instead of
        // throwing.
        assertFalse(evaluator.evaluate("successful.value == ==", values("successful" to true)))
    }
}
