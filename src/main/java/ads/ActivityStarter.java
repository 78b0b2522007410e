package ads;

import android.content.Intent;

/** Something that can start an activity for a result (an activity or a fragment). */
public interface ActivityStarter {
    void startActivityForResult(Intent intent, int requestCode);
}
