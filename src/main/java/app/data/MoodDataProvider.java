package app.data;

/** Hands out the name a store keeps its rows under (the package name). */
public interface MoodDataProvider {
    String get();
}
