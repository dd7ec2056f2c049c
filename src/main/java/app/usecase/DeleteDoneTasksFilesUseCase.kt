package app.usecase

/**
 * The use case that deletes the uploaded files of the tasks in the Done state.
 */
typealias DeleteDoneTasksFilesUseCase = DeleteDoneTasksFiles
