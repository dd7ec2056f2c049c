/*
 * Converts a task state change to and from JSON. It needs the keys timestamp, fromType and toType,
 * and accepts longitude and latitude as optional. fromJson reads keys in any order and throws at
 * once on an explicit null for a required key. After the object closes, it names the first absent
 * required key, or else builds the record, with absent coordinates left null. toJson writes all
 * five keys in a fixed order through adapters resolved once in the constructor.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.evteren.commonDomain.entity.task.TaskState

import java.io.IOException
import java.time.Instant

class TaskStatusUpdateDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TaskStatusUpdateDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "timestamp",
            "fromType",
            "toType",
            "longitude", "latitude"
        )
    /**
     * Instant needs an adapter registered on the Moshi instance, and it is looked up once here.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(
        Instant::class.java,
        emptySet(), "timestamp"
    )
    /**
     * The same TaskState adapter reads and writes both fromType and toType.
     */
    private val taskStateAdapter: JsonAdapter<TaskState> = moshi.adapter(
        TaskState::class.java,
        emptySet(), "fromType"
    )
    /**
     * The boxed Double class is requested so the adapter accepts JSON null, which is needed
     * because both coordinates may be null or absent.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "longitude"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TaskStatusUpdateDTO {
        var instant: Instant? = null
        var taskState: TaskState? = null
        var taskState2: TaskState? = null
        var double: Double? = null
        var double2: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key returns -1 without being consumed, so the -1 branch must skip both
            // the name and its value.
            when (reader.selectName(options)) {
                0 -> {
                    instant = instantAdapter.fromJson(reader)
                    if (instant == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
                1 -> {
                    taskState = taskStateAdapter.fromJson(reader)
                    if (taskState == null) {
                        throw Util.unexpectedNull("fromType", "fromType", reader)
                    }
                }
                2 -> {
                    taskState2 = taskStateAdapter.fromJson(reader)
                    if (taskState2 == null) {
                        throw Util.unexpectedNull("toType", "toType", reader)
                    }
                }
                3 -> {
                    // No null check here: a JSON null and a missing key both leave the coordinate
                    // null.
                    double = nullableDoubleAdapter.fromJson(reader)
                }
                4 -> {
                    double2 = nullableDoubleAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in the order timestamp, fromType, toType. For example, an
        // object with only toType fails naming timestamp.
        if (instant == null) {
            throw Util.missingProperty("timestamp", "timestamp", reader)
        } else if (taskState == null) {
            throw Util.missingProperty("fromType", "fromType", reader)
        } else if (taskState2 != null) {
            return TaskStatusUpdateDTO(instant, taskState, taskState2, double, double2)
        } else {
            throw Util.missingProperty("toType", "toType", reader)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TaskStatusUpdateDTO?) {
        // A null record is refused, and wrapping with nullSafe() is required to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timestamp")
        instantAdapter.toJson(writer, value.timestamp)
        writer.name("fromType")
        taskStateAdapter.toJson(writer, value.fromType)
        writer.name("toType")
        taskStateAdapter.toJson(writer, value.toType)
        // A null coordinate goes through the nullable adapter. With a writer whose serializeNulls
        // is off, the longitude or latitude key is dropped from the output.
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TaskStatusUpdateDTO)"
    }
}
