/*
 * Groups an overview path, a list of paths and an overall Duration.
 */
package com.evteren.commonDomain.entity

import java.time.Duration

data class AppointmentPaths(
        val overviewPath:String,
        val paths:List<String>,
        val overallDuration: Duration)
