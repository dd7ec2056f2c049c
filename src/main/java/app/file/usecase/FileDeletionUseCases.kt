/*
 * Bundles the two file-deletion use cases into one injectable holder.
 */
package app.file.usecase

import app.usecase.DeleteFileAllResourcesUseCase
import app.usecase.DeleteFileFromStorageUseCase

class FileDeletionUseCases(
  val deleteFileAllResourcesUseCase: DeleteFileAllResourcesUseCase,
  val deleteFileFromStorageUseCase: DeleteFileFromStorageUseCase,
)
