package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

public interface DeviceQueries : Transacter {
  public fun queryByTaskId(taskId: UUID): Query<DeviceRecord>

  /**
   * Every parameter accepts null, including id and taskId.
   */
  public fun insert(
    id: Long?,
    name: String?,
    description: String?,
    value: String?,
    taskId: UUID?
  )
}
