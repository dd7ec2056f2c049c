/*
 * Turns one result row into a caller-chosen type T. invoke reads eighteen columns by position from
 * the SqlCursor and decodes the id, the sign-off column and three date columns through the task
 * adapters held by the TaskQueriesImpl it is given. It then passes every value, in column order,
 * to the creator function.
 */
package app.db.queries2

import com.evteren.commonDomain.entity.task.SignOffConfig
import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

class CurrentShippingMapper<T : Any>(
    private val creator: (id: UUID, delivery_service_charge: Long, toll_charge: Long, delivery_if_not_before: ZonedDateTime?, created_timestamp: Int?, delivery_only_in_morning_hours: Boolean?, delivery_no_physical_contact_requested: Boolean?, delivery_equipment_supply_code: String?, planned_delivery_date: ZonedDateTime?, carrier_id: Long?, actual_shipping_date: ZonedDateTime?, additional_delivery_receiver_contact_name: String?, additional_delivery_receiver_contact_phone: String?, additional_comment: SignOffConfig, repair_case_number: String?, additional_delivery_receiver_contact_mail: String?, delivery_receiver_name: String, tracking_id: String?) -> T,
    private val adapters: TaskQueriesImpl,
) : (SqlCursor) -> T {
    /**
     * Column positions must match the order of the selected columns. Columns 0, 1, 2, 13 and 16
     * are asserted non-null, so a NULL there throws. Column 4 is narrowed from Long to Int, so a
     * stored 4294967297 arrives as 1.
     */
    override fun invoke(cursor: SqlCursor): T =
        creator.invoke(
            adapters.database.taskAdapter.idAdapter.decode(cursor.getString(0)!!),
            cursor.getLong(1)!!,
            cursor.getLong(2)!!,
            cursor.getString(3)?.let(adapters.database.taskAdapter.createdAtAdapter::decode),
            cursor.getLong(4)?.toInt(),
            // booleans are stored as 0/1
            cursor.getLong(5)?.let { it == 1L },
            cursor.getLong(6)?.let { it == 1L },
            cursor.getString(7),
            cursor.getString(8)?.let(adapters.database.taskAdapter.estimatedDateAdapter::decode),
            cursor.getLong(9),
            cursor.getString(10)?.let(adapters.database.taskAdapter.receivedDateAdapter::decode),
            cursor.getString(11),
            cursor.getString(12),
            adapters.database.taskAdapter.signOffAdapter.decode(cursor.getString(13)!!),
            cursor.getString(14),
            cursor.getString(15),
            cursor.getString(16)!!,
            cursor.getString(17))
}
