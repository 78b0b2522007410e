/*
 * Converts between an Intent and a scan result. m passes the input Intent through unchanged, and y
 * turns the returned Intent into its SCAN_RESULT string. All three kinds behave the same way.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;

public final class ScanResultContract extends com.bumptech.glide.c_2 {

    public final int resultKind;

    public ScanResultContract(int kind) {

        this.resultKind = kind;
    }

    @Override
    public final Intent m(ComponentActivity context, Object input) {
        switch (this.resultKind) {
            case 0:
                 return (Intent) input;
            case 1:
                 return (Intent) input;
            default:
                 return (Intent) input;
        }
    }

    @Override
    public final Object y(Intent input, int resultCode) {
        switch (this.resultKind) {
            case 0:
                 return parseScanResult(input, resultCode);
            case 1:
                 return parseScanResult(input, resultCode);
            default:
                 return parseScanResult(input, resultCode);
        }
    }

    public final String parseScanResult(Intent data, int resultCode) {
        // A result code other than RESULT_OK, or a null Intent, gives null. For example, a
        // cancelled scan returns null, not an empty string.
        return resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra("SCAN_RESULT") : null;
    }

}
