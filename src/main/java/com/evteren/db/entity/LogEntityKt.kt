/*
 * Maps a core LogEntry to a Room LogEntity by copying each matching field by name.
 */
@file:JvmName("LogEntityKt")

package com.evteren.db.entity

import app.core.entity.LogEntry

/**
 * id and sequenceId are not passed, so both stay null and Room assigns sequenceId on insert.
 */
fun LogEntry.toEntity()=LogEntity(
        applicationName = applicationName,
        appVersion = appVersion,
        osVersion = osVersion,
        deviceModel = deviceModel,
        deviceType = deviceType,
        environment = environment,
        engineerName = engineerName,
        userId = userId,
        source = source,
        logGroup = logGroup,
        type = type,
        message = message,
        stackTrace = stackTrace,
        created = created,
        location = location
)
