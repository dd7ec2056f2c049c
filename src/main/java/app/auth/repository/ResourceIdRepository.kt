/*
 * Keeps the selected id as its string form in the dbName field of the user settings and reads it
 * back from there.
 */
package app.auth.repository

import app.auth.local.UserSettingsHolder
import app.core.port.SelectionStore
import java.util.UUID

class ResourceIdRepository(
    private val resourceIdDataSource: UserSettingsHolder
) : SelectionStore {

    override fun getSelectedId(): UUID? {
        // UUID.fromString throws if the stored text is not in UUID form.
        return resourceIdDataSource.userSettings.dbName?.let { UUID.fromString(it) }
    }

    override fun selectId(resourceId: UUID) {
        resourceIdDataSource.userSettings.setDbName(resourceId.toString())
    }

    override fun clearSelection() {
        resourceIdDataSource.userSettings.clear()
    }

}
