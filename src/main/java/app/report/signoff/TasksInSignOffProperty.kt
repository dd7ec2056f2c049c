/*
 * Property object that reads tasksInSignOff from a view state through the delegated property
 * reference.
 */
package app.report.signoff

import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonUi.report.SignOffFlowViewState
import kotlin.reflect.KProperty1

object TasksInSignOffProperty :
    KProperty1<SignOffFlowViewState, List<Task>> by SignOffFlowViewState::tasksInSignOff
