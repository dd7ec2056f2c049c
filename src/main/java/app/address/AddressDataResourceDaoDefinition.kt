package app.address

import app.dao.AddressDataResourceDao
import org.koin.core.definition.Definition

/** Koin definition building an [AddressDataResourceDao] from the registered queries. */
val addressDataResourceDaoDefinition: Definition<AddressDataResourceDao> = {
  AddressDataResourceDao(get<AddressDao>())
}
