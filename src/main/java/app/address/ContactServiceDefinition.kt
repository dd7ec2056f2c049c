package app.address

import app.address.services.CustomerService
import org.koin.core.definition.Definition

/**
 * Definition of the [CustomerService] singleton.
 */
val ContactServiceDefinition: Definition<CustomerService>
    get() = {
        CustomerService(
            dao = get<CustomerRepository>()
        )
    }
