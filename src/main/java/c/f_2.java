package c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/** Pick-an-image contract: input a pick request (or a MIME type), result the picked content Uri or null. */
public final class f_2 extends ActivityResultContract<Object, Object> {
    @Override
    public Intent createIntent(Context context, Object input) {
        String type = "image/*";
        Object media = input instanceof androidx.activity.result.i_2 ? ((androidx.activity.result.i_2) input).mediaType : input;
        if (media instanceof String) {
            type = (String) media;
        }
        return new Intent(Intent.ACTION_PICK).setType(type);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
