/*
 * Provides a Json instance that accepts lenient input and skips keys with no matching property.
 */
package app.report.serial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

@OptIn(ExperimentalSerializationApi::class)
class ReportJson {
    val json = Json(from = Json.Default) {
        isLenient = true
        ignoreUnknownKeys = true
    }
}
