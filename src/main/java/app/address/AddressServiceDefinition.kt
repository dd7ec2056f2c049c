package app.address

import app.address.services.AddressService
import org.koin.core.definition.Definition

/**
 * Definition of the [AddressService] singleton.
 */
val AddressServiceDefinition: Definition<AddressService>
    get() = {
        AddressService(
            dao = get<AddressQueries>()
        )
    }
