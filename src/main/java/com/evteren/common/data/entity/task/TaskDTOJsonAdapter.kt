/*
 * Converts TaskDTO to and from JSON objects with Moshi, delegating each member to a typed adapter
 * obtained once in the constructor. Reading matches names against a fixed option table and stores
 * each value in a nullable local. It rejects nulls and absent keys for required members, then
 * builds TaskDTO either through its primary constructor or, when the infos member was absent,
 * through the Kotlin default-argument constructor found by reflection and cached. Writing emits
 * every member in a fixed order under the JSON names, which differ from the property names for
 * ticket, category, subCategory, infos and files.
 */
package com.evteren.common.data.entity.task

import com.evteren.commonDomain.entity.task.SignOffConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.util.UUID

/**
 * All member adapters are resolved when this class is constructed, so a Moshi instance that cannot
 * supply an adapter for one of the member types fails here rather than at the first read.
 */
class TaskDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TaskDTO>() {

  /**
   * Index order is a contract with the when branches in fromJson: selectName returns the position
   * of the matched name, so inserting or reordering a name here means renumbering those branches.
   * Entries are JSON names, e.g. "ticket" feeds ticketId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cni", "ticket",
      "initialTicketCreation", "priority", "vipStatus", "escalated", "issueDescription",
      "planedBeginTime", "estimatedDuration", "device", "lsdt", "category", "subCategory",
      "history", "statuses", "infos", "files", "signOffConfig", "cne", "cneParent",
      "shortDescription")

  /**
   * The last argument to each adapter lookup is a property name Moshi uses in its error messages;
   * it does not choose the JSON key.
   */
  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java,
      emptySet(), "id")

  /**
   * Shared by cni and ticket, requested as the primitive long type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "cni")

  private val instantAdapter: JsonAdapter<Instant> =
      moshi.adapter(Instant::class.java, emptySet(), "initialTicketCreation")

  /**
   * Boxed Integer type so that priority can stay null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "priority")

  /**
   * Shared by the required vipStatus and escalated members.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "vipStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "issueDescription")

  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "planedBeginTime")

  private val nullableDurationAdapter: JsonAdapter<Duration?> =
      moshi.adapter(Duration::class.java, emptySet(), "estimatedDuration")

  private val deviceDTOAdapter: JsonAdapter<DeviceDTO> = moshi.adapter(DeviceDTO::class.java,
      emptySet(), "device")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "lsdt")

  /**
   * Looked up under the property name taskCategory, although the JSON key read and written is
   * category.
   */
  private val taskCategoryDTOAdapter: JsonAdapter<TaskCategoryDTO> =
      moshi.adapter(TaskCategoryDTO::class.java, emptySet(), "taskCategory")

  private val taskSubCategoryDTOAdapter: JsonAdapter<TaskSubCategoryDTO> =
      moshi.adapter(TaskSubCategoryDTO::class.java, emptySet(), "taskSubCategory")

  private val listOfTaskHistoryDTOAdapter: JsonAdapter<List<TaskHistoryDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TaskHistoryDTO::class.java),
      emptySet(), "history")

  private val listOfTaskStatusUpdateDTOAdapter: JsonAdapter<List<TaskStatusUpdateDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TaskStatusUpdateDTO::class.java),
      emptySet(), "statuses")

  private val listOfTaskInfoDTOAdapter: JsonAdapter<List<TaskInfoDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TaskInfoDTO::class.java),
      emptySet(), "taskInfos")

  private val listOfFileHeaderDTOAdapter: JsonAdapter<List<FileHeaderDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileHeaderDTO::class.java),
      emptySet(), "fileHeaders")

  private val signOffConfigAdapter: JsonAdapter<SignOffConfig> =
      moshi.adapter(SignOffConfig::class.java, emptySet(), "signOffConfig")

  /**
   * Shared by cne, cneParent and shortDescription, each of which may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cne")

  /**
   * Cache for the reflective default-argument constructor, volatile so a value stored by one
   * thread is seen by others. Two threads may both look it up before either stores it, and the
   * later store just replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<TaskDTO>? = null

  override fun fromJson(reader: JsonReader): TaskDTO? {
    // Every member starts as null, so after the loop null means either absent or, for optional
    // members, explicitly null; required members rely on this to report missing properties.
    var id: UUID? = null
    var cni: Long? = null
    var ticketId: Long? = null
    var initialTicketCreation: Instant? = null
    var priority: Int? = null
    var vipStatus: Boolean? = null
    var escalated: Boolean? = null
    var issueDescription: String? = null
    var planedBeginTime: Instant? = null
    var estimatedDuration: Duration? = null
    var device: DeviceDTO? = null
    var lsdt: ZonedDateTime? = null
    var category: TaskCategoryDTO? = null
    var subCategory: TaskSubCategoryDTO? = null
    var history: List<TaskHistoryDTO>? = null
    var statuses: List<TaskStatusUpdateDTO>? = null
    var infos: List<TaskInfoDTO>? = null
    var files: List<FileHeaderDTO>? = null
    var signOffConfig: SignOffConfig? = null
    var cne: String? = null
    var cneParent: String? = null
    var shortDescription: String? = null

    reader.beginObject()

    // Bit mask handed to the default-argument constructor, where a set bit asks for that
    // parameter's default. Starting at -1 sets all bits; only bit 16 (0x10000, the seventeenth
    // parameter, taskInfos) is ever cleared.
    var mask0 = -1
    // A repeated key overwrites the earlier value, since each branch simply reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For required members a JSON null is rejected at once with an unexpected-null error
        // naming both the property and the JSON key.
        0 -> id = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> cni = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cni", "cni", reader)
        2 -> ticketId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ticketId", "ticket", reader)
        3 -> initialTicketCreation = instantAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("initialTicketCreation", "initialTicketCreation", reader)
        // Optional member: a JSON null and an absent key both leave priority null.
        4 -> priority = nullableIntAdapter.fromJson(reader)
        5 -> vipStatus = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("vipStatus", "vipStatus", reader)
        6 -> escalated = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("escalated", "escalated", reader)
        7 -> issueDescription = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("issueDescription", "issueDescription", reader)
        8 -> planedBeginTime = nullableInstantAdapter.fromJson(reader)
        9 -> estimatedDuration = nullableDurationAdapter.fromJson(reader)
        10 -> device = deviceDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("device", "device", reader)
        11 -> lsdt = nullableZonedDateTimeAdapter.fromJson(reader)
        12 -> category = taskCategoryDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("taskCategory", "category", reader)
        13 -> subCategory = taskSubCategoryDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("taskSubCategory", "subCategory", reader)
        14 -> history = listOfTaskHistoryDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("history", "history", reader)
        15 -> statuses = listOfTaskStatusUpdateDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("statuses", "statuses", reader)
        // infos is the only member read with a mask update; a successful read clears bit 16 so the
        // constructor uses the supplied list instead of TaskDTO's default.
        16 -> {
          infos = listOfTaskInfoDTOAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("taskInfos", "infos", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> files = listOfFileHeaderDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("fileHeaders", "files", reader)
        18 -> signOffConfig = signOffConfigAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("signOffConfig", "signOffConfig", reader)
        // Each key still lands in its own local even though the three share one adapter.
        19 -> cne = nullableStringAdapter.fromJson(reader)
        20 -> cneParent = nullableStringAdapter.fromJson(reader)
        21 -> shortDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is consumed, including nested objects or arrays, so extra members do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -65537 is -1 with bit 16 cleared: -1 and not 0x10000 gives 0xFFFEFFFF, which is -65537,
    // meaning infos was read. The ordinary constructor can then be called without reflection, and
    // the cast of infos holds because that bit is cleared only after a non-null read.
    if (mask0 == -65537) {
      // All parameters with defaults are set, invoke the constructor directly
      return TaskDTO(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          cni = cni ?: throw Util.missingProperty("cni", "cni", reader),
          ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket", reader),
          initialTicketCreation = initialTicketCreation ?: throw Util.missingProperty("initialTicketCreation",
              "initialTicketCreation", reader),
          priority = priority,
          vipStatus = vipStatus ?: throw Util.missingProperty("vipStatus", "vipStatus", reader),
          escalated = escalated ?: throw Util.missingProperty("escalated", "escalated", reader),
          issueDescription = issueDescription ?: throw Util.missingProperty("issueDescription",
              "issueDescription", reader),
          planedBeginTime = planedBeginTime,
          estimatedDuration = estimatedDuration,
          device = device ?: throw Util.missingProperty("device", "device", reader),
          lsdt = lsdt,
          taskCategory = category ?: throw Util.missingProperty("taskCategory", "category", reader),
          taskSubCategory = subCategory
              ?: throw Util.missingProperty("taskSubCategory", "subCategory", reader),
          history = history ?: throw Util.missingProperty("history", "history", reader),
          statuses = statuses ?: throw Util.missingProperty("statuses", "statuses", reader),
          taskInfos = infos as List<TaskInfoDTO>,
          fileHeaders = files ?: throw Util.missingProperty("fileHeaders", "files", reader),
          signOffConfig = signOffConfig ?: throw Util.missingProperty("signOffConfig", "signOffConfig", reader),
          cne = cne,
          cneParent = cneParent,
          shortDescription = shortDescription
      )
    }

    // Reached only when infos was absent. The synthetic constructor takes the 22 properties
    // followed by an Int mask and the DEFAULT_CONSTRUCTOR_MARKER type; these parameter types must
    // track TaskDTO's primary constructor exactly or getDeclaredConstructor throws
    // NoSuchMethodException.
    val localConstructor = constructorRef
        ?: TaskDTO::class.java.getDeclaredConstructor(UUID::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Instant::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Instant::class.java, Duration::class.java, DeviceDTO::class.java, ZonedDateTime::class.java, TaskCategoryDTO::class.java, TaskSubCategoryDTO::class.java, List::class.java, List::class.java, List::class.java, List::class.java, SignOffConfig::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

    // Required-member checks run while the arguments are evaluated, so a missing property throws
    // before the constructor is invoked. infos is passed as null and replaced by its default
    // because bit 16 is still set in mask0; the final null fills the marker slot.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        cni ?: throw Util.missingProperty("cni", "cni", reader),
        ticketId ?: throw Util.missingProperty("ticketId", "ticket", reader),
        initialTicketCreation ?: throw Util.missingProperty("initialTicketCreation",
            "initialTicketCreation", reader),
        priority,
        vipStatus ?: throw Util.missingProperty("vipStatus", "vipStatus", reader),
        escalated ?: throw Util.missingProperty("escalated", "escalated", reader),
        issueDescription ?: throw Util.missingProperty("issueDescription", "issueDescription",
            reader),
        planedBeginTime,
        estimatedDuration,
        device ?: throw Util.missingProperty("device", "device", reader),
        lsdt,
        category ?: throw Util.missingProperty("taskCategory", "category", reader),
        subCategory ?: throw Util.missingProperty("taskSubCategory", "subCategory", reader),
        history ?: throw Util.missingProperty("history", "history", reader),
        statuses ?: throw Util.missingProperty("statuses", "statuses", reader),
        infos,
        files ?: throw Util.missingProperty("fileHeaders", "files", reader),
        signOffConfig ?: throw Util.missingProperty("signOffConfig", "signOffConfig", reader),
        cne,
        cneParent,
        shortDescription,
        mask0,
        null
    )
  }

  /**
   * Writes every member unconditionally in the order below; nullable members go through
   * null-tolerant adapters, and whether a null member appears in the output follows the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TaskDTO?) {
    // A null TaskDTO is never written as JSON null here; callers that need that wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    uUIDAdapter.toJson(writer, value_.id)

    writer.name("cni")
    longAdapter.toJson(writer, value_.cni)
    // Written under "ticket", the same key fromJson reads, so output round-trips through this
    // adapter.
    writer.name("ticket")
    longAdapter.toJson(writer, value_.ticketId)
    writer.name("initialTicketCreation")
    instantAdapter.toJson(writer, value_.initialTicketCreation)

    writer.name("priority")
    nullableIntAdapter.toJson(writer, value_.priority)

    writer.name("vipStatus")
    booleanAdapter.toJson(writer, value_.vipStatus)
    writer.name("escalated")
    booleanAdapter.toJson(writer, value_.escalated)
    writer.name("issueDescription")
    stringAdapter.toJson(writer, value_.issueDescription)

    writer.name("planedBeginTime")
    nullableInstantAdapter.toJson(writer, value_.planedBeginTime)

    writer.name("estimatedDuration")
    nullableDurationAdapter.toJson(writer, value_.estimatedDuration)

    writer.name("device")
    deviceDTOAdapter.toJson(writer, value_.device)

    writer.name("lsdt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.lsdt)

    // The JSON key is category while the property is taskCategory; the same renaming applies to
    // subCategory, infos and files below.
    writer.name("category")
    taskCategoryDTOAdapter.toJson(writer, value_.taskCategory)

    writer.name("subCategory")
    taskSubCategoryDTOAdapter.toJson(writer, value_.taskSubCategory)

    writer.name("history")
    listOfTaskHistoryDTOAdapter.toJson(writer, value_.history)

    writer.name("statuses")
    listOfTaskStatusUpdateDTOAdapter.toJson(writer, value_.statuses)

    writer.name("infos")
    listOfTaskInfoDTOAdapter.toJson(writer, value_.taskInfos)

    writer.name("files")
    listOfFileHeaderDTOAdapter.toJson(writer, value_.fileHeaders)

    writer.name("signOffConfig")
    signOffConfigAdapter.toJson(writer, value_.signOffConfig)

    writer.name("cne")
    nullableStringAdapter.toJson(writer, value_.cne)

    writer.name("cneParent")
    nullableStringAdapter.toJson(writer, value_.cneParent)

    writer.name("shortDescription")
    nullableStringAdapter.toJson(writer, value_.shortDescription)

    writer.endObject()
  }

  /**
   * Fixed label returned when the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TaskDTO)"
}
