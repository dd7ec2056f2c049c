/*
 * Converts task status changes between the stored entity and the domain TaskStatusUpdate, and from
 * a TaskStateEvent, whose separate latitude and longitude become one LatLng. Arguments are passed
 * by position in the order timestamp, fromState, toState, location.
 */
package com.evteren.db.entity.task

import app.address.TaskStateEvent

import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.entity.task.TaskStatusUpdate

fun TaskStatusUpdateEntity.toDomain() =
    TaskStatusUpdate(
        timestamp, fromState, toState, location
    )

fun TaskStatusUpdate.toEntity() =
    TaskStatusUpdateEntity(
        timestamp, fromState, toState, location
    )

fun TaskStateEvent.toEntity() =
    TaskStatusUpdateEntity(
        timestamp,
        fromState,
        toState,
        LatLng(latitude, longitude)
    )
