/*
 * Bundles the file-saving and image save-and-compress use cases into one injectable holder.
 */
package app.file.usecase

import app.appointment.usecase.SaveAndCompressImageUseCase
import app.appointment.usecase.SaveFileUseCase

class FileSaveUseCases(
  val saveFileUseCase: SaveFileUseCase,
  val saveAndCompressImageUseCase: SaveAndCompressImageUseCase,
)
