/*
 * Koin module providing a singleton DeviceDao built from the container's AddressDao2.
 */
package app.address

import app.dao.DeviceDao
import org.koin.dsl.module

val addressServiceFactory = module {
    single<DeviceDao> {
        DeviceDao(get<AddressDao2>())
    }
}
