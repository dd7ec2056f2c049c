package app.domain.usecase

import app.core.port.StatusSource
import app.usecase.NoParamsUseCase

class FirstRunChangelogSource(
    private val firstRunHandler: StatusSource
) : NoParamsUseCase() {

  /**
   * Delegates straight to refresh() and returns its result unchanged.
   */
  override suspend fun run() = firstRunHandler.refresh()
}
