package session;

import java.util.Collections;
import java.util.List;

/** What a camera capture session is opened with: its request template and output surfaces. */
public final class SessionConfig {
    public final int templateType;
    public final List surfaces;

    public SessionConfig(int templateType, List surfaces) {
        this.templateType = templateType;
        this.surfaces = Collections.unmodifiableList(surfaces);
    }
}
