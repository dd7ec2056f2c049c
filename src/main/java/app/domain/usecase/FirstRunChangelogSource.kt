package app.domain.usecase

import app.core.common.port.FirstRunRepository
import app.usecase.NoParamsUseCase

class FirstRunChangelogSource(
    private val firstRunHandler: FirstRunRepository
) : NoParamsUseCase<Unit>() {

  /**
   * Delegates straight to setFirstRunCompleted() and returns its result unchanged.
   */
  override suspend fun run() = firstRunHandler.setFirstRunCompleted()
}
