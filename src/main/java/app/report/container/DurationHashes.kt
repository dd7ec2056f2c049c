/*
 * Finds, among the report's values, the value wrappers bound to the work time start, work time end
 * and drive duration paths, and keeps their hashes. Each hash is null if no wrapper has that exact
 * path.
 */
package app.report.container

import com.evteren.reporting.editor.entity.ValueWrapper

class DurationHashes(values: Map<String, ValueWrapper>) {

    val workTimeStartHash = values.values.find {
        it.path == "ticket.interventions[last].reporting.durations[constant.enumeration=='WORKTIME'].start"
    }?.hash

    val workTimeEndHash = values.values.find {
        it.path == "ticket.interventions[last].reporting.durations[constant.enumeration=='WORKTIME'].end"
    }?.hash

    val driveDurationHash = values.values.find {
        it.path == "ticket.interventions[last].reporting.durations[constant.enumeration=='DRIVE'].duration"
    }
        ?.hash

    companion object
}
