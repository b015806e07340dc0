package app.schedule;

/** Opens the database an event store writes to. */
public interface SchemaManager {
}
