/*
 * Callback interface that receives a single View on each animation update.
 */
package unnamed;

import android.view.View;

public interface AnimationUpdateListener {
	void onAnimationUpdate(View item);
}
