package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.i_2;

/**
 * Starts an activity for a result. Launched with an Intent, it starts that intent and gives back
 * the ActivityResult; launched with a media pick request, it opens the system picker for the
 * request's MIME type and gives back the picked Uri (null when nothing was picked).
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    private boolean picking;

    @Override
    public Intent createIntent(Context context, Object input) {
        this.picking = !(input instanceof Intent);
        if (!this.picking) {
            return (Intent) input;
        }
        Object type = input instanceof i_2 ? ((i_2) input).mediaType : null;
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(type instanceof String ? (String) type : MediaTypes.IMAGE);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (!this.picking) {
            return new ActivityResult(resultCode, intent);
        }
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
