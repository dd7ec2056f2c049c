/*
 * Holds one ValidationRuleQueries instance and exposes it unchanged as queries.
 */
package app.db.queries

import app.report.ValidationRuleQueries

class SignatureQueriesHolder(
    val queries: ValidationRuleQueries
)
