/*
 * Converts between JSON objects and UserConfigurationDto with Moshi, handing each of the five
 * fields to an adapter fetched from the Moshi instance at construction. fromJson keeps each field
 * in a nullable local, where null means not yet seen. Every field is required: an explicit JSON
 * null fails at once, and an absent key fails after the object closes. toJson writes the same five
 * keys in a fixed order, each through its own adapter.
 */
package com.evteren.remoteconfiguration.data.entity

import com.evteren.remoteconfiguration.domain.entity.OptionalFeature
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserConfigurationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserConfigurationDto>() {

    /**
     * Positions 0 to 4 match the branches in fromJson; reordering one without the other maps
     * values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "userSettings", "appConfig", "projectsConfig", "optionalFeatures")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val userSettingsDtoAdapter: JsonAdapter<UserSettingsDto> =
        moshi.adapter(UserSettingsDto::class.java, emptySet(), "userSettings")

    private val appConfigDtoAdapter: JsonAdapter<AppConfigDto> =
        moshi.adapter(AppConfigDto::class.java, emptySet(), "appConfig")

    /**
     * The element type is carried by a parameterized List type, so Moshi builds an adapter that
     * reads each element as ProjectConfigurationDto.
     */
    private val listOfProjectConfigurationDtoAdapter: JsonAdapter<List<ProjectConfigurationDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProjectConfigurationDto::class.java),
            emptySet(), "projectsConfig")

    private val listOfOptionalFeatureAdapter: JsonAdapter<List<OptionalFeature>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OptionalFeature::class.java),
            emptySet(), "optionalFeatures")

    override fun fromJson(reader: JsonReader): UserConfigurationDto {
        // Null here marks a key not yet seen, which differs from a JSON null; a JSON null is
        // rejected inside the loop.
        var id: Long? = null
        var userSettings: UserSettingsDto? = null
        var appConfig: AppConfigDto? = null
        var projectsConfig: List<ProjectConfigurationDto>? = null
        var optionalFeatures: List<OptionalFeature>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> userSettings = userSettingsDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userSettings", "userSettings", reader)
                2 -> appConfig = appConfigDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appConfig", "appConfig", reader)
                3 -> projectsConfig = listOfProjectConfigurationDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("projectsConfig", "projectsConfig", reader)
                4 -> optionalFeatures = listOfOptionalFeatureAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("optionalFeatures", "optionalFeatures", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so if both appConfig and optionalFeatures
        // are absent, the error names appConfig. Example: {"id":1} alone fails on userSettings.
        return UserConfigurationDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userSettings = userSettings ?: throw Util.missingProperty("userSettings", "userSettings", reader),
            appConfig = appConfig ?: throw Util.missingProperty("appConfig", "appConfig", reader),
            projectsConfig = projectsConfig ?: throw Util.missingProperty("projectsConfig", "projectsConfig", reader),
            optionalFeatures = optionalFeatures ?: throw Util.missingProperty("optionalFeatures", "optionalFeatures", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserConfigurationDto?) {
        // Only non-null values can be written; a nullable field needs this adapter wrapped with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("userSettings")
        userSettingsDtoAdapter.toJson(writer, value.userSettings)

        writer.name("appConfig")
        appConfigDtoAdapter.toJson(writer, value.appConfig)

        writer.name("projectsConfig")
        listOfProjectConfigurationDtoAdapter.toJson(writer, value.projectsConfig)

        writer.name("optionalFeatures")
        listOfOptionalFeatureAdapter.toJson(writer, value.optionalFeatures)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserConfigurationDto)"
}
