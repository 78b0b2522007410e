/*
 * Keeps one AIHomeActivity reference in a public final field that is assigned once by the
 * constructor.
 */
package app.listeners2;

import com.selviro.ai.ui.AIHomeActivity;

public final class AIHomeActivityWrapper {
    public final AIHomeActivity activity;

    public AIHomeActivityWrapper(AIHomeActivity activity) {
        this.activity = activity;

    }

}
