package unnamed;

/**
 * Only the two checks are required; the lifecycle methods default to doing nothing.
 */
public interface AdInstance {

    boolean isAdLoaded();

    boolean canShow();

    /** Its screen pauses; by default an instance has nothing to stop. */
    default void pause() {
    }

    default void resume() {
    }

    default void saveState(android.os.Bundle outState) {
    }

    default void onSaveInstanceState(android.os.Bundle outState) {
    }
}
