/*
 * Holds one AIHomeActivity in a final field that only the constructor sets.
 */
package app.listeners2;

import com.selviro.ai.ui.AIHomeActivity;

public final class AIHomeActivityRef {
    public final AIHomeActivity activity;

    public AIHomeActivityRef(AIHomeActivity activity) {
        this.activity = activity;

    }

}
