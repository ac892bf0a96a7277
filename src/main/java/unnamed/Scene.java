package unnamed;

import android.support.transition.R;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a scene root and the action to run when the scene is entered. The
 * scene that is current for a view hierarchy is kept as a tag on its view.
 */
public class Scene {
    public ViewGroup sceneRoot;

    public Runnable enterAction;

    public Scene() { }

    /**
     * Returns the Scene, if any, that is stored as the current scene on the
     * given view.
     *
     * @param view The view whose tag holds the current Scene
     * @return The current Scene set on this view, if any. Null if
     * there is no such Scene.
     */
    public static Scene getCurrentScene(View view) {
        return (Scene) view.getTag(R.id.transition_current_scene);
    }
}
