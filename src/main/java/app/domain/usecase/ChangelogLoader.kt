/*
 * Supplies a fixed, in-code changelog as a use case result, with no repository or I/O involved.
 */
package app.domain.usecase

import app.changelog.model.ChangelogEntry
import app.common.Result
import app.usecase.NoParamsUseCase

/**
 * Takes no parameters, so callers run it without input; each run builds new entry lists.
 */
class ChangelogLoader : NoParamsUseCase<List<ChangelogEntry>>() {

  /**
   * Always returns Success with three entries ordered 1.0.0, 1.0.1, 1.0.2; no failure path exists.
   */
  override suspend fun run()
      = Result.Success(listOf(
      ChangelogEntry(
          versionCode = "1.0.0",
          changes = listOf(
              "Added synchronization with backend",
              "Implemented in-app notifications",
              "Added login feature"
          )
      ),
      ChangelogEntry(
          versionCode = "1.0.1",
          changes = listOf(
              "Added synchronization with backend",
              "Implemented in-app notifications",
              "Added login feature"
          )
      ),
      ChangelogEntry(
          versionCode = "1.0.2",
          changes = listOf(
              "Added synchronization with backend",
              "Implemented in-app notifications",
              "Added login feature"
          )
      )
  ))
}
