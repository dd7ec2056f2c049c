/*
 * Wraps a KibanaApi reference but offers no methods of its own.
 */
package app.log.local

import app.log.kibana.KibanaApi

class KibanaRemoteDataSource (
    private val kibanaApi: KibanaApi,
)
