/*
 * Looks up the ids of tasks in the Done state and runs the uploaded-file deletion use case once
 * for each id.
 */
package app.usecase

import app.common.Result

class DeleteDoneTasksFiles(
    private val getTasksIdsInDoneState: GetTasksInDoneState,
    private val deleteUploadedFilesFromStorageUseCase: DeleteUploadedFilesFromStorageUseCase
) : NoParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        when (val result = getTasksIdsInDoneState.run()) {
            is Result.Failure -> return result
            is Result.Success -> {
                // An empty id list skips the loop and still yields Success.
                result.data.forEach {
                    // Each deletion's Result is discarded, so only a failed id lookup comes back
                    // as Failure.
                    deleteUploadedFilesFromStorageUseCase.run(
                        DeleteUploadedFilesFromStorageUseCase.Params(
                            taskId = it
                        )
                    )
                }
            }
        }
        return Result.Success(Unit)
    }
}
