package app.util5

import app.diary.listeners.ColorListBuilderCallable

fun BackgroundTask(task: ColorListBuilderCallable) {
    // Runs on the caller's thread; nothing here switches threads.
    task()
}
