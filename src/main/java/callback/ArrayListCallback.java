/*
 * Callback that receives an ArrayList result, plus a separate dismissal notification.
 */
package callback;

import java.util.ArrayList;

public interface ArrayListCallback {
    void onArrayList(ArrayList list);

    void onDismiss2();
}
