package intercept;

import java.util.ArrayList;

/** The interceptors a song passes through, in order, before it is played. */
public final class InterceptorChain {
    public final ArrayList items = new ArrayList();
}
