package mediacodec;

import androidx.appcompat.widget.s_2;

import java.io.IOException;

/** Creates, configures and starts a codec for a configuration. */
public interface SessionFactory {
    AiImageUnderstandingSession createAdapter(s_2 configuration) throws IOException;
}
