/*
 * Single-method callback that receives a List whose element type is left unspecified.
 */
package callback;

import java.util.List;

public interface ListCallback {
    void onList(List list);
}
