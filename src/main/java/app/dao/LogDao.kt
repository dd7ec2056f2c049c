package app.dao

import app.address.LogDbQueriesApi

/**
 * Only exposes the log queries object to callers.
 */
class LogDao(val logQueries: LogDbQueriesApi)
