package app.address

import app.dao.FileHeaderDao
import org.koin.core.definition.Definition

/** Koin definition building a [FileHeaderDao] from the registered queries. */
val fileHeaderDaoDefinition: Definition<FileHeaderDao> = {
  FileHeaderDao(get<FileHeaderQueries>())
}
