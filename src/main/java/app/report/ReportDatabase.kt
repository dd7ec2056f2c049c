/*
 * Gathers one query object per report table behind a single Transacter, so callers can wrap
 * inserts across tables in one transaction; its companion hands out the schema of the generated
 * implementation.
 */
package app.report

import app.database2.ReportDatabaseImpl
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface ReportDatabase : Transacter {
	val textQueries: TextQueries

	val valueQueries: ValueQueries

	val creationConfigurationQueries: CreationConfigurationQueries

	val validationRuleQueries: ValidationRuleQueries

	val elementQueries: ElementQueries

	val groupQueries: GroupQueries

	val valuesForSelectionQueries: ValuesForSelectionQueries

	val defaultValueQueries: DefaultValueQueries

	val customQueries: ViewConfigurationDao

	companion object {
		// Schema of the generated report database implementation.
		val adapter: SqlDriver.Schema get() = ReportDatabaseImpl.Schema
	}
}
