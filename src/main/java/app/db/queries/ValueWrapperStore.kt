/*
 * Saves one ValueWrapper per call. It turns the value into text and inserts it under the report
 * id.
 */
package app.db.queries

import app.report.ValueQueries
import com.evteren.reporting.editor.entity.ValueType
import com.evteren.reporting.editor.entity.ValueWrapper

class ValueWrapperStore(
    val queries: ValueQueries
) {
    fun saveValue(reportId: String, valueWrapper: ValueWrapper) {
        // A null value gives null text and a hash of 0, and a null type becomes UNKNOWN.
        val valueString = valueWrapper.value?.toString()
        queries.insert(
            reportId,
            valueWrapper.path,
            valueWrapper.hash,
            valueWrapper.type ?: ValueType.UNKNOWN,
            valueString?.hashCode() ?: 0,
            valueString
        )
    }
}
