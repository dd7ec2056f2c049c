/*
 * Turns the current CountryConfigurationDb cursor row into a CountryConfigurationDb by reading six
 * columns by position and handing them to the supplied mapper.
 */
package app.db.queries2

import app.address.CountryConfigurationDb
import com.squareup.sqldelight.db.SqlCursor
import java.util.UUID

internal class ConfigurationCursorMapper(
    private val mapper: (
        UUID,
        String,
        String,
        String,
        String,
        String?,
    ) -> CountryConfigurationDb,
    private val queries: CountryConfigurationQueries,
) : (SqlCursor) -> CountryConfigurationDb {
    override fun invoke(cursor: SqlCursor): CountryConfigurationDb {
        // Columns 0 to 4 use !! and throw on a null. Only column 5 may be null, and the id string
        // is decoded with configurationIdAdapter.
        return mapper(
            queries.database.countryConfigurationAdapter.configurationIdAdapter.decode(cursor.getString(0)!!),
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5),
        )
    }
}
