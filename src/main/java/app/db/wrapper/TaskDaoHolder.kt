/*
 * Bundles an appointment task DAO and a file header DAO together.
 */
package app.db.wrapper

import app.dao.AppointmentTaskDao
import app.dao.FileHeaderDao

class TaskDaoHolder(
    val appointmentTaskDao: AppointmentTaskDao,
    val fileHeaderDao: FileHeaderDao,
)
