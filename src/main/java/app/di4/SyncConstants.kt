package app.di4

import android.app.job.JobInfo
import android.os.Build

object SyncConstants {
    // Shortest periodic interval, in minutes, that the platform accepts
    val MIN_BACKGROUND_INTERVAL_MINUTES: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Integer division turns milliseconds into minutes: 900000 ms gives 15.
        JobInfo.getMinPeriodMillis() / 60000
    } else {
        // getMinPeriodMillis needs API 24.
        15L
    }
}
