package storage

/** Updates stored data through a transform, saving what it returns. */
interface DataUpdater {
    suspend fun updateData(transform: MigrationTransform): Any?
}
