/*
 * Application entry point that does one-time process setup in onCreate. Order matters: Koin must
 * start before the ErrorHandler lookup and before the lifecycle observer first reads
 * SharedPreferences from Koin.
 */
package com.evteren.fieldserviceapp

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.bootstrap.KoinStartupConfig
import app.menu.PermissionConstants
import app.reporting.dao.ReportingModule as ReportHandler
import com.jakewharton.threetenabp.AndroidThreeTen
import com.evteren.commonDomain.error.ErrorHandler
import io.paperdb.Paper
import org.koin.android.ext.android.getKoin
import org.koin.core.context.startKoin

open class FieldServiceApp : Application () {

    override fun onCreate() {
        super.onCreate()

        AndroidThreeTen.init(this)
        ReportHandler.context = this
        // A bare reference to the object forces its initializer to run here, before Koin starts.
        PermissionConstants
        startKoin(appDeclaration = KoinStartupConfig(this))
        // Every ErrorHandler bound in Koin registers itself; this needs the Koin start on the line
        // above.
        getKoin().getAll<ErrorHandler>().forEach { it.register() }
        Paper.init(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver())
    }

}
