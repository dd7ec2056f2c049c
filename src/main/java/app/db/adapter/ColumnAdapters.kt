/*
 * Holds SQLDelight column adapters that store domain values as text. Enum-backed values are stored
 * by constant name, UUID and ZonedDateTime by toString, and string maps as JSON through Moshi.
 * Each decode must undo its encode. valueOf throws IllegalArgumentException for text that is not a
 * current constant name, so renaming a constant makes rows already stored unreadable.
 */
package app.db.adapter

import app.common.SyncState
import app.common.SyncStatus
import app.core.entity.EntryKind
import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.commonDomain.entity.task.AppointmentStateEnumeration
import com.evteren.commonDomain.entity.task.PartState
import com.evteren.commonDomain.entity.task.PartStateEnumeration
import com.evteren.commonDomain.entity.task.SignOffConfig
import com.evteren.commonDomain.entity.task.SignOffConfigEnumeration
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonDomain.entity.task.TaskStateEnumeration
import com.evteren.db.entity.synchronization.SynchronizationState
import com.squareup.moshi.Moshi
import com.squareup.sqldelight.ColumnAdapter
import java.time.ZonedDateTime
import java.util.UUID

object ColumnAdapters {

    /**
     * Stores the wrapped enumeration's name. decode rebuilds the state with fromEnumeration from
     * that constant.
     */
    val appointmentStateAdapter: ColumnAdapter<AppointmentState, String> =
        object : ColumnAdapter<AppointmentState, String> {
            override fun encode(value: AppointmentState): String {
                return value.enumeration.name
            }

            override fun decode(databaseValue: String): AppointmentState {
                return AppointmentState.fromEnumeration(AppointmentStateEnumeration.valueOf(databaseValue))
            }
        }

    val partStateAdapter: ColumnAdapter<PartState, String> =
        object : ColumnAdapter<PartState, String> {
            override fun encode(value: PartState): String {
                return value.enumeration.name
            }

            override fun decode(databaseValue: String): PartState {
                return PartState.fromEnumeration(PartStateEnumeration.valueOf(databaseValue))
            }
        }

    val entryKindAdapter: ColumnAdapter<EntryKind, String> =
        object : ColumnAdapter<EntryKind, String> {
            override fun encode(value: EntryKind): String {
                return value.name
            }

            override fun decode(databaseValue: String): EntryKind {
                return EntryKind.valueOf(databaseValue)
            }
        }

    /**
     * Writes the SyncStatus that a SyncState reports as its state. decode maps each status back to
     * one SyncState object.
     */
    val classificationAdapter: ColumnAdapter<SyncState, String> =
        object : ColumnAdapter<SyncState, String> {
            override fun encode(value: SyncState): String {
                return value.state.name
            }

            override fun decode(databaseValue: String): SyncState {
                // The when has no else branch, so a new SyncStatus constant will not compile until
                // it is mapped here. Each branch must return the SyncState whose state encodes to
                // that same name.
                return when (SyncStatus.valueOf(databaseValue)) {
                    SyncStatus.SYNCHRONIZING -> SyncState.Synchronizing
                    SyncStatus.DOWNLOAD_IN_PROGRESS -> SyncState.Downloading
                    SyncStatus.DOWNLOADED -> SyncState.Downloaded
                    SyncStatus.UPLOAD_IN_PROGRESS -> SyncState.Uploading
                    SyncStatus.NOT_DOWNLOADED -> SyncState.NotDownloaded
                    SyncStatus.READY_TO_UPLOAD -> SyncState.ReadyToUpload
                    SyncStatus.UPLOADED -> SyncState.Uploaded
                }
            }
        }

    val synchronizationStateAdapter: ColumnAdapter<SynchronizationState, String> =
        object : ColumnAdapter<SynchronizationState, String> {
            override fun encode(value: SynchronizationState): String {
                return value.name
            }

            override fun decode(databaseValue: String): SynchronizationState {
                return SynchronizationState.valueOf(databaseValue)
            }
        }

    val synchronizationTypeAdapter: ColumnAdapter<SynchronizationType, String> =
        object : ColumnAdapter<SynchronizationType, String> {
            override fun encode(value: SynchronizationType): String {
                return value.name
            }

            override fun decode(databaseValue: String): SynchronizationType {
                return SynchronizationType.valueOf(databaseValue)
            }
        }

    /**
     * Unlike the other state wrappers, TaskState exposes its constant through stateEnumeration.
     */
    val taskStateAdapter: ColumnAdapter<TaskState, String> =
        object : ColumnAdapter<TaskState, String> {
            override fun encode(value: TaskState): String {
                return value.stateEnumeration.name
            }

            override fun decode(databaseValue: String): TaskState {
                return TaskState.fromEnumeration(TaskStateEnumeration.valueOf(databaseValue))
            }
        }


    val uuidAdapter: ColumnAdapter<UUID, String> =
        object : ColumnAdapter<UUID, String> {
            override fun encode(value: UUID): String {
                return value.toString()
            }

            override fun decode(databaseValue: String): UUID {
                // Throws IllegalArgumentException if the stored text is not in UUID form.
                return UUID.fromString(databaseValue)
            }

        }

    val mapAdapter: ColumnAdapter<Map<String, String>, String> =
        object : ColumnAdapter<Map<String, String>, String> {

            // One Moshi instance is built once per adapter object and reused for every encode and
            // decode.
            private val moshi = Moshi.Builder().build()

            override fun encode(value: Map<String, String>): String {
                // The raw Map adapter writes the map as a JSON object, so a map with key a and
                // value b is stored as {"a":"b"}.
                return moshi.adapter(Map::class.java).toJson(value)
            }

            override fun decode(databaseValue: String): Map<String, String> {
                // Empty column text becomes null here, so decode returns an empty map instead of
                // failing to parse.
                val dbValue: String? = databaseValue.takeIf { it.isNotEmpty() }

                // A stored JSON null also yields null, which leads to an empty map. Malformed JSON
                // still throws from fromJson.
                val decoded = dbValue?.let { moshi.adapter(Map::class.java).fromJson(it) }

                // as? only checks that the result is a Map and does not check element types. A
                // JSON number stored as a value comes back as a Double inside the returned map.
                val map = decoded as? Map<String, String>

                return map ?: emptyMap()
            }
        }

    val zonedDateTimeAdapter: ColumnAdapter<ZonedDateTime, String> =
        object : ColumnAdapter<ZonedDateTime, String> {
            override fun encode(value: ZonedDateTime): String {
                // toString gives the ISO offset form plus a bracketed region id when the zone has
                // one. ZonedDateTime.parse reads that same form, so both offset and zone survive
                // the round trip.
                return value.toString()
            }

            override fun decode(databaseValue: String): ZonedDateTime {
                return ZonedDateTime.parse(databaseValue)
            }

        }

    /**
     * Stored as the wrapped enumeration's name, in the same way as the appointment and part
     * states.
     */
    val signOffConfigAdapter: ColumnAdapter<SignOffConfig, String> =
        object : ColumnAdapter<SignOffConfig, String> {
            override fun encode(value: SignOffConfig): String {
                return value.enumeration.name
            }

            override fun decode(databaseValue: String): SignOffConfig {
                return SignOffConfig.fromEnumeration(SignOffConfigEnumeration.valueOf(databaseValue))
            }

        }


}
