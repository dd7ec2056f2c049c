/*
 * Plain enum of task lifecycle states; TaskState maps each one to a singleton.
 */
package com.evteren.commonDomain.entity.task

enum class TaskStateEnumeration {
    NEW, STARTED, PAUSED, REPORT, DONE, CANCELLED, SIGN_OFF
}
