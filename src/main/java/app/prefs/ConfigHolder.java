/*
 * Bundles many unrelated roles into one class: `kind` picks the role, and the two untyped slots
 * `primary` and `secondary` hold that role's state. Each method casts the slots to the types its
 * role needs, so calling it on a holder built for another role fails with a cast or null error.
 * Kind 4 is a polynomial over a GenericGF field (the field plus a coefficient array, highest
 * degree first) with add, scale, evaluate and print. Kind 6 searches a BitMatrix for an alignment
 * pattern, and kind 9 edits a view's margin layout params and reapplies them. Other holders parse
 * JSON response bodies through Gson, keep a song map with a shuffled list, send permission and
 * dialog button actions to activities or fragments, forward image-compression results, and wrap
 * SharedPreferences with its editor.
 */
package app.prefs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.tasks.PermissionRationaleFragment;
import app.tasks.PermissionRequestFragment;

import com.garnelix.audio.R;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.lzx.starrysky.SongInfo;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.WebActivity;

import app.ai.TaskCallbacks;
import app.config.AuthManagerHolder;
import app.config.RecordRepository;
import app.viewmodel2.RecordCallback;
import app.viewmodel2.RecordSaveViewModel;
import callback.PairCallback;
import dialog.DialogActionListener;
import dialog.PermissionDialogFragment;

import alignment.AlignmentPattern;
import alignment.AlignmentPatternFinder;
import alignment.AlignmentPosition;
import viewbinding.ViewBinding;
import common.BitMatrix;
import compress.CompressListener;
import converter.ResponseConverter;
import barcode.NotFoundException;
import http.CharsetReader;
import http.MediaType;
import http.ResponseBody;
import json.JsonReader;
import com.selviro.lib.util.LogUtil;
import permission.ChainTask;
import permission.PermissionBuilder;
import permissiondialog.PermissionDialogCallback;
import reedsolomon.GenericGF;
import kotlin.text.Charsets;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConfigHolder implements ObjectConstructor, PermissionDialogCallback, ViewBinding, DialogActionListener, ResponseConverter, CompressListener {
    /**
     * Selects the role; the constructor and onCancel, onConfirm, construct, onPositive and
     * toString all branch on it.
     */
    public final int kind;
    /**
     * Role state whose type depends on kind and on the constructor used, e.g. the GenericGF field
     * for polynomials, the BitMatrix for pattern search, or SharedPreferences for the preference
     * wrapper.
     */
    public Object primary;
    /**
     * Second role slot, e.g. the coefficient array for polynomials, the target view for layout
     * edits, the hosting activity for dialog actions, or the preferences editor.
     */
    public Object secondary;
    /**
     * Shared instance, created on first use by getInstance.
     */
    public static ConfigHolder sInstance;

    /**
     * Kind 5 gets an int[4] and a StringBuilder, kind 10 a song map and play list, and kind 18
     * leaves both slots null. Every other kind gets two empty Rects, as ExtendedLinearLayoutParams
     * does with kind 0.
     */
    public ConfigHolder(int i) {
        this.kind = i;
        switch(this.kind) {
            case 5:
                this.primary = new int[4];
                this.secondary = new StringBuilder();
                return;
            case 10:
                this.primary = new LinkedHashMap();
                this.secondary = new ArrayList();
                return;
            case 18:
                return;
            default:
                this.primary = new Rect();
                this.secondary = new Rect();
        }
    }

    /**
     * Stores both slots as given. It differs from the next constructor only in where the int goes,
     * so callers must match the parameter order.
     */
    public ConfigHolder(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ConfigHolder(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 11: stores the permission builder and chain task once the checks on both arguments
     * pass.
     */
    public ConfigHolder(PermissionBuilder pb, ChainTask chainTask) {
        this.kind = 11;
        com.google.android.material.textfield.e_2.k(pb, "pb");
        com.google.android.material.textfield.e_2.k(chainTask, "chainTask");
        this.primary = pb;
        this.secondary = chainTask;
    }

    /**
     * Kind 9: keeps the view's current layout params, which must be MarginLayoutParams or the cast
     * throws. The setters below edit this same object and reapply it.
     */
    public ConfigHolder(FrameLayout targetView) {
        this.kind = 9;
        this.secondary = targetView;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
        this.primary = layoutParams;
        // Gravity is set only when the params are LinearLayout params; params of any other type
        // keep their own.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams)this.primary).gravity = 8388611;
        }
    }

    /**
     * Kind 4: builds a polynomial whose coefficients run from the highest degree down to the
     * constant term. An empty array throws.
     */
    public ConfigHolder(GenericGF field, int[] coefficients) {
        int i;
        this.kind = 4;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.primary = field;
        int length = coefficients.length;
        // Leading zero coefficients are stripped
        if (length > 1 && coefficients[0] == 0) {
            // Example: [0, 0, 3, 1] leaves i at 2 and stores [3, 1]. [0, 0] runs i to the end and
            // stores [0], the single zero form that isZero relies on.
            i = 1;
            while (i < length && coefficients[i] == 0) {
                ++i;
            }
            if (i == length) {
                this.secondary = new int[]{0};
            } else {
                int[] numArray = new int[length - i];
                this.secondary = numArray;
                System.arraycopy(coefficients, i, numArray, 0, numArray.length);
            }
        } else {
            // A one-element array, or one that does not start with zero, is kept as the same array
            // object rather than copied.
            this.secondary = coefficients;
        }
    }

    /**
     * Kind 6: holds the image for the alignment search and edge measurements; secondary stays
     * null.
     */
    public ConfigHolder(BitMatrix image) {
        this.kind = 6;
        this.primary = image;
    }

    /**
     * Lazily creates a kind 18 holder with both slots null, and returns that same holder on every
     * later call.
     */
    public static ConfigHolder getInstance() {
        if (ConfigHolder.sInstance == null) {
            ConfigHolder.sInstance = new ConfigHolder(18);
        }
        return ConfigHolder.sInstance;
    }

    /**
     * Rounds to whole pixels, then reapplies the params, because changing the field alone does not
     * make the view lay out again.
     */
    public final void setHeight(float height) {
        ((ViewGroup.MarginLayoutParams) this.primary).height = Math.round(height);
        ((View) this.secondary).setLayoutParams((ViewGroup.MarginLayoutParams) this.primary);
    }

    /**
     * Same pattern as setHeight: edit the shared params object, then hand it back to the view.
     */
    public final void setLeftMargin(int leftMargin) {
        ((ViewGroup.MarginLayoutParams) this.primary).leftMargin = leftMargin;
        ((View) this.secondary).setLayoutParams((ViewGroup.MarginLayoutParams) this.primary);
    }

    public final void setTopMargin(int topMargin) {
        ((ViewGroup.MarginLayoutParams) this.primary).topMargin = topMargin;
        ((View) this.secondary).setLayoutParams((ViewGroup.MarginLayoutParams) this.primary);
    }

    public final void setWidth(float width) {
        ((ViewGroup.MarginLayoutParams) this.primary).width = Math.round(width);
        ((View) this.secondary).setLayoutParams((ViewGroup.MarginLayoutParams) this.primary);
    }

    /**
     * Rebuilds the play list from the song map in insertion order, then shuffles it. Clearing
     * first keeps songs from appearing twice.
     */
    public final void shuffleSongs() {
        if (!((List) this.secondary).isEmpty()) {
            ((List) this.secondary).clear();
        }
        ((List) this.secondary).addAll(getAllSongs());
        Collections.shuffle((List) this.secondary);
    }

    @Override
    public Object convert(Object objRef) throws java.io.IOException {
        Object obj;
        ResponseBody responseBody = (ResponseBody)objRef;
        Gson gson = (Gson)this.primary;
        CharsetReader reader = responseBody.reader;
        // The reader is built once and cached on the body. Its charset comes from the body's
        // content type, falling back to UTF-8 when there is no content type or it names no
        // charset.
        if (reader == null) {
            MediaType contentType;
            Charset charset;
            reader = new CharsetReader(responseBody.source(),
                    (charset = (contentType = responseBody.contentType()) == null ? null : contentType.charset(Charsets.UTF_8)) == null ? Charsets.UTF_8 : charset);
            responseBody.reader = reader;
        }
        JsonReader jsonReader = new JsonReader(reader);
        // Copies onto this reader the leniency that Gson gives its own readers.
        jsonReader.lenient = gson.newJsonReader(reader).isLenient();
        try {
            Object value = ((TypeAdapter)this.secondary).read(jsonReader);
            obj = value;
            // 10 marks the end of the document
            if(jsonReader.peekToken() != 10) {
                // Trailing content after the value makes the whole parse fail instead of being
                // ignored.
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return obj;
        }
        finally {
            // The body is closed whether parsing succeeds or throws.
            responseBody.close();
        }
    }

    /**
     * In GF(2^n), addition and subtraction are both XOR, so one method serves for both. The two
     * arrays are lined up at their constant terms.
     */
    public final ConfigHolder addOrSubtract(ConfigHolder other) {
        if (!((GenericGF) this.primary).equals((GenericGF) other.primary)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand returns the other polynomial object itself, not a copy.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] larger = (int[]) this.secondary;
        int[] smaller = (int[]) other.secondary;
        // Swaps so that larger is the longer array. For equal lengths the swap still happens,
        // which does not change the result.
        if (larger.length <= smaller.length) {
            int[] temp = larger;
            larger = smaller;
            smaller = temp;
        }
        int[] sum = new int[larger.length];
        // Example: [1, 2, 3] and [5, 6] give lengthDiff 1 and sum [1, 2 XOR 5, 3 XOR 6] = [1, 7,
        // 5]. Adding [5, 6] to itself gives [0, 0], which the constructor reduces to [0].
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new ConfigHolder((GenericGF) this.primary, sum);
    }

    @Override
    public void onCancel() {
        switch(this.kind) {
            case 7: {
                PermissionRequestFragment fragment = (PermissionRequestFragment)this.secondary;
                fragment.cancelRequest();
                return;
            }
            default: {
                PermissionRationaleFragment fragment = (PermissionRationaleFragment)this.secondary;
                fragment.cancelRequest();
            }
        }
    }

    @Override
    public void onConfirm() {
        switch(this.kind) {
            case 7: {
                ((PermissionRequestFragment)this.secondary).requestNow(((String[])this.primary));
                return;
            }
            default: {
                ((PermissionRationaleFragment)this.secondary).requestNow(((String[])this.primary));
            }
        }
    }

    @Override
    public View getRoot() {
        return (LinearLayout)this.primary;
    }

    @Override
    public Object construct() {
        switch(this.kind) {
            case 2: {
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(((Class)this.primary));
                }
                catch(Exception exception) {
                    throw new RuntimeException("Unable to create instance of " + ((Class)this.primary)
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            exception);
                }
            }
        }
        throw new JsonIOException(((String)this.primary));
    }

    @Override
    public void onDismiss2() {
    }

    @Override
    public void onPositive() {
        switch(this.kind) {
            case 13: {
                AIHomeActivity aiHomeActivity = (AIHomeActivity)this.secondary;
                // The loading dialog is shown before activation starts with the QR code string
                // from primary; this holder is passed on in the TaskCallbacks.
                aiHomeActivity.showLoadingDialog();
                AuthManagerHolder.INSTANCE.activateByQrCode(((String)this.primary), new TaskCallbacks(6, this));
                return;
            }
            case 14: {
                // Shows the camera prompt, then requests CAMERA, handing the Intent from primary
                // to the result callback.
                AIImageUnderstandingActivity.showPermissionDialog(((AIImageUnderstandingActivity)this.secondary), ((AIImageUnderstandingActivity)this.secondary).getString(R.string.camera_permission_prompt));
                new com.google.gson.internal.d_2(((AIImageUnderstandingActivity)this.secondary)).r("android.permission.CAMERA").request(new com.jieli.bluetooth.tool.callback.ObjectCallbackEvent(this, 11, ((Intent)this.primary)));
                return;
            }
            case 15: {
                // Deletes the record by its id; a RecordCallback on the activity's view model
                // receives the outcome.
                RecordSaveViewModel viewModel = ((RecordListActivity)this.secondary).viewModel;
                long id = ((AudioRecordListItem)this.primary).getId();
                app.config.TaskRunner.repository.delete(id, new RecordCallback(viewModel, 2));
                return;
            }
            default: {
                Object obj = ((WebActivity)this.secondary);
                String message = ((WebActivity)obj).getString(R.string.storage_permission_write_prompt);
                PermissionDialogFragment permissionDialogFragment = ((WebActivity)obj).webViewHelper;
                // The prompt is shown only if it is not already on screen, so a repeated tap does
                // not show it again.
                if (!permissionDialogFragment.isShowing()) {
                    permissionDialogFragment.title = ((WebActivity)obj).getString(R.string.permission_hint);
                    permissionDialogFragment.content = message;
                    permissionDialogFragment.show(((WebActivity)obj).getSupportFragmentManager(), ((WebActivity)obj).TAG);
                }
                // Storage permission is requested whether or not the dialog was already showing,
                // and the string in primary goes to the result callback.
                PermissionBuilder permissionBuilder = new com.google.gson.internal.d_2(((WebActivity)this.secondary)).r("android.permission.WRITE_EXTERNAL_STORAGE");
                Object payload = this.primary;
                permissionBuilder.request(new com.jieli.bluetooth.tool.callback.ObjectCallbackEvent(this, 14, ((String)payload)));
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(String key, Throwable e) {
        LogUtil.logError(((UserInfoActivity)this.secondary).TAG, "luban error = " + e);
        PairCallback callback = (PairCallback)this.primary;
        if (callback != null) {
            ((PairCallback)callback).onPair(key, null);
        }
    }

    @Override
    public void onSuccess(File file, String key) {
        LogUtil.logInfo(((UserInfoActivity)this.secondary).TAG, "luban onSuccess " + file.getAbsolutePath());
        PairCallback callback = (PairCallback)this.primary;
        if (callback != null) {
            ((PairCallback)callback).onPair(key, file.getAbsolutePath());
        }
    }

    // Averages the module size estimated along the line between both points, in both directions
    public final float measureDistance(AlignmentPosition patternPoint, AlignmentPosition candidatePoint) {
        int startX = (int)patternPoint.x;
        int startY = (int)patternPoint.y;
        int endX = (int)candidatePoint.x;
        int endY = (int)candidatePoint.y;
        float leftDistance = this.measureEdgeEstimate(startX, startY, endX, endY);
        // The second measurement runs from the candidate back toward the pattern point.
        float rightDistance = this.measureEdgeEstimate((int)candidatePoint.x, endY, (int)patternPoint.x, startY);
        // Each estimate is taken to span 7 modules. With both present, (70 + 56) / 14 = 9. If one
        // is NaN, the other alone is divided by 7, and if both are NaN the result is NaN.
        if(Float.isNaN(leftDistance)) {
            return rightDistance / 7.0f;
        }
        if(Float.isNaN(rightDistance)) {
            return leftDistance / 7.0f;
        }
        return (leftDistance + rightDistance) / 14.0f;
    }

    // Walks the line with Bresenham's algorithm and measures a black-white-black run
    public final float measureEdgeDistance(int startX, int startY, int endX, int endY) {
        // On a steep line the axes are swapped, so the loop always steps along the longer axis;
        // realX and realY swap them back for pixel lookups.
        boolean steep = Math.abs(endY - startY) > Math.abs(endX - startX);
        if(steep) {
            int offset = startX;
            startX = startY;
            startY = offset;
            offset = endX;
            endX = endY;
            endY = offset;
        }

        int tempX = Math.abs(endX - startX);
        int tempY = Math.abs(endY - startY);
        // Bresenham error term, starting at minus half the length of the major axis.
        int direction = -tempX / 2;
        int xStep = startY < endY ? 1 : -1;
        int error = startX < endX ? 1 : -1;
        int state = 0;
        // One step past endX, so the loop still visits endX itself.
        int i = endX + error;
        int x = startY;
        int y = startX;
        while(y != i) {
            int realX = steep ? x : y;
            int realY = steep ? y : x;
            // Compares (state == 1) with the pixel. States 0 and 2 advance on an unset pixel and
            // state 1 on a set one, so the walk passes a set, an unset and a set run, then returns
            // at the first unset pixel after them.
            if(state == 1 == ((BitMatrix)this.primary).get(realX, realY)) {
                if(state == 2) {
                    double dx = y - startX;
                    double dy = x - startY;
                    return (float)Math.sqrt(dy * dy + dx * dx);
                }
                ++state;
            }
            direction += tempY;
            if(direction > 0) {
                // When the minor axis reaches endY, the walk stops rather than stepping past it.
                if(x == endY) {
                    break;
                }
                x += xStep;
                direction -= tempX;
            }
            y += error;
        }

        // If the line ran out inside the final set run, that run is taken to end one step past the
        // end point.
        if(state == 2) {
            double dx = i - startX;
            double dy = endY - startY;
            return (float)Math.sqrt(dy * dy + dx * dx);
        }
        // NaN means the runs were not crossed; measureDistance then uses only the other direction.
        return Float.NaN;
    }

    // Also measures in the opposite direction, clipped to the image bounds
    public final float measureEdgeEstimate(int startX, int startY, int endX, int endY) {
        float leftScale = 1.0f;
        float rightScale = 1.0f;
        float distance = this.measureEdgeDistance(startX, startY, endX, endY);
        // Mirrors the end point through the start. If that lands outside the image, the x offset
        // is shrunk by leftScale and the y offset scaled to match. Example: start (10, 10) and end
        // (30, 20) give newX -10, leftScale 10 / 20 = 0.5, then newX 0 and newY 10 - 10 * 0.5 = 5.
        int newX = startX - (endX - startX);
        if(newX < 0) {
            leftScale = ((float)startX) / ((float)(startX - newX));
            newX = 0;
        }
        else if(newX >= ((BitMatrix)this.primary).width) {
            leftScale = ((float)(((BitMatrix)this.primary).width - 1 - startX)) / ((float)(newX - startX));
            newX = ((BitMatrix)this.primary).width - 1;
        }
        int newY = (int)(((float)startY) - ((float)(endY - startY)) * leftScale);
        // If y still falls outside the image, rightScale shrinks the x offset again so the point
        // stays on the mirrored line.
        if(newY < 0) {
            rightScale = ((float)startY) / ((float)(startY - newY));
            newY = 0;
        }
        else if(newY >= ((BitMatrix)this.primary).height) {
            rightScale = ((float)(((BitMatrix)this.primary).height - 1 - startY)) / ((float)(newY - startY));
            newY = ((BitMatrix)this.primary).height - 1;
        }
        // Subtracting 1 removes the start pixel, which both runs count.
        return distance + this.measureEdgeDistance(startX, startY, (int)((newX - startX) * rightScale + startX), newY) - 1.0f;
    }

    /**
     * Evaluates the polynomial at a using the field's arithmetic; for a of 0 the answer is simply
     * the constant term.
     */
    public final int evaluateAt(int a) {
        int index = 0;
        if (a == 0) {
            return getCoefficient(0);
        }
        int next = 1;
        if (a == 1) {
            // Sum of all coefficients in GF(2^n)
            int[] coefficients = (int[]) this.secondary;
            int length = coefficients.length;
            int result = 0;
            for (; index < length; index++) {
                result ^= coefficients[index];
            }
            return result;
        }
        // Horner's method
        int result = ((int[]) this.secondary)[0];
        int length = ((int[]) this.secondary).length;
        // Example: for [c2, c1, c0] the loop computes (a*c2 XOR c1)*a XOR c0, where * is the field
        // multiply.
        for (; next < length; next++) {
            result = ((GenericGF) this.primary).multiply(a, result) ^ ((int[]) this.secondary)[next];
        }
        return result;
    }

    /**
     * Searches a window of allowanceFactor * moduleSize pixels on each side of the estimate,
     * clipped to the image, and throws NotFoundException when nothing is found.
     */
    public final AlignmentPattern findAlignmentCenter(float moduleSize, float allowanceFactor, int estAlignmentX, int estAlignmentY) throws NotFoundException {
        int allowance = (int)(allowanceFactor * moduleSize);
        int left = Math.max(0, estAlignmentX - allowance);
        int areaWidth = Math.min(((BitMatrix)this.primary).width - 1, estAlignmentX + allowance) - left;
        float distanceNew = 3.0f * moduleSize;
        // Example: moduleSize 4 and allowanceFactor 4 give allowance 16. For estAlignmentX 10 in a
        // wide enough image the window runs from 0 to 26, so its width of 26 passes the minimum of
        // 12.
        if(areaWidth < distanceNew) {
            throw NotFoundException.getInstance();
        }
        int top = Math.max(0, estAlignmentY - allowance);
        int areaHeight = Math.min(((BitMatrix)this.primary).height - 1, estAlignmentY + allowance) - top;
        if(areaHeight < distanceNew) {
            throw NotFoundException.getInstance();
        }
        BitMatrix image = (BitMatrix)this.primary;
        AlignmentPatternFinder patternFinder = new AlignmentPatternFinder(image, left, top, areaWidth, areaHeight, moduleSize);
        int width = patternFinder.width;
        int i = patternFinder.startX;
        int maxJ = width + i;
        int height = patternFinder.height;
        int middleI = height / 2 + patternFinder.startY;
        int[] stateCount = new int[3];
        AlignmentPattern center;
        // Search rows outward from the middle, alternating below and above
        for(int iGen = 0; iGen < height; ++iGen) {
            // The row offset from the middle goes 0, -1, +1, -2, +2 and so on as iGen counts up.
            int y = ((iGen & 1) == 0 ? (iGen + 1) / 2 : -((iGen + 1) / 2)) + middleI;
            // stateCount holds the lengths of an unset, a set and an unset run, in that order, and
            // is reset for each row.
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j = i;
            BitMatrix matrix;
            // Leading unset pixels are skipped, so the first counted run of a row is never part of
            // one already in progress.
            while(true) {
                matrix = patternFinder.image;
                if(j >= maxJ || matrix.get(j, y)) {
                    break;
                }
                ++j;
            }
            int state = 0;
            while(j < maxJ) {
                if(matrix.get(j, y)) {
                    switch(state) {
                        case 1: {
                            ++stateCount[1];
                            break;
                        }
                        case 2: {
                            // A set pixel after the closing unset run ends one candidate, which is
                            // tested before the scan moves on.
                            if(patternFinder.foundPatternCross(stateCount)) {
                                center = patternFinder.handlePossibleCenter(y, j, stateCount);
                                if(center != null) {
                                    return center;
                                }
                            }
                            // No center was found here, so the closing unset run becomes the
                            // leading one and the current pixel starts the next set run.
                            stateCount[0] = stateCount[2];
                            stateCount[1] = 1;
                            stateCount[2] = 0;
                            state = 1;
                            break;
                        }
                        default: {
                            // From state 0, a set pixel moves to state 1 and counts toward the set
                            // run.
                            ++stateCount[++state];
                        }
                    }
                }
                else {
                    // An unset pixel during the set run opens the closing unset run.
                    if(state == 1) {
                        ++state;
                    }
                    ++stateCount[state];
                }
                ++j;
            }
            // A run that reaches the window's right edge is tested too, with maxJ as its end.
            if(patternFinder.foundPatternCross(stateCount)) {
                center = patternFinder.handlePossibleCenter(y, maxJ, stateCount);
                if(center != null) {
                    return center;
                }
            }
        }
        // When no row confirms a center, the first candidate the finder collected is returned;
        // with none at all it throws.
        ArrayList possibleCenters = patternFinder.possibleCenters;
        if(possibleCenters.isEmpty()) {
            throw NotFoundException.getInstance();
        }
        center = (AlignmentPattern) possibleCenters.get(0);
        return center;
    }

    /**
     * Coefficients are stored highest degree first, so degree d sits at index length - 1 - d. For
     * [3, 0, 1], degree 0 gives 1 and degree 2 gives 3.
     */
    public final int getCoefficient(int degree) {
        return ((int[])this.secondary)[((int[])this.secondary).length - 1 - degree];
    }

    public final int getDegree() {
        // Correct only because the constructor strips leading zeros.
        return ((int[])this.secondary).length - 1;
    }

    public final SongInfo getSongInfo(String songId) {
        com.google.android.material.textfield.e_2.k(songId, "songId");
        // An empty id returns null without a lookup; an id missing from the map also yields null.
        if (songId.length() == 0) {
            return null;
        }
        Object song = ((LinkedHashMap) this.primary).get(songId);
        return (SongInfo) song;
    }

    public final ArrayList getAllSongs() {
        // Copies the map's values in insertion order into a new list, so callers can change the
        // list without touching the map.
        ArrayList list = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.primary).entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    public final boolean isZero() {
        // Checks only the leading coefficient. This works because the constructor reduces any
        // all-zero array to [0] and strips every other leading zero.
        return ((int[]) this.secondary)[0] == 0;
    }

    @Override
    public final String toString() {
        // Kind 4 prints terms from the highest degree down, writing each nonzero coefficient as a
        // power of a taken from the field's logTable. Every other kind uses Object.toString.
        switch (this.kind) {
            case 4: {
                String text;
                if (isZero()) {
                    text = "0";
                } else {
                    StringBuilder builder = new StringBuilder(getDegree() * 8);
                    for (int degree = getDegree(); degree >= 0; degree--) {
                        int coefficient = getCoefficient(degree);
                        if (coefficient != 0) {
                            if (coefficient < 0) {
                                if (degree == getDegree()) {
                                    builder.append("-");
                                } else {
                                    builder.append(" - ");
                                }
                                coefficient = -coefficient;
                            } else if (builder.length() > 0) {
                                builder.append(" + ");
                            }
                            // A coefficient of 1 is left out except on the constant term. A
                            // degree-2 term whose coefficient has log 3 prints as a^3x^2;
                            // coefficient 1 at degree 1 prints as x.
                            if (degree == 0 || coefficient != 1) {
                                GenericGF field = (GenericGF) this.primary;
                                if (coefficient == 0) {
                                    throw new IllegalArgumentException();
                                }
                                int alphaPower = field.logTable[coefficient];
                                if (alphaPower == 0) {
                                    builder.append('1');
                                } else if (alphaPower == 1) {
                                    builder.append('a');
                                } else {
                                    builder.append("a^");
                                    builder.append(alphaPower);
                                }
                            }
                            if (degree != 0) {
                                if (degree == 1) {
                                    builder.append('x');
                                } else {
                                    builder.append("x^");
                                    builder.append(degree);
                                }
                            }
                        }
                    }
                    text = builder.toString();
                }
                return text;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Scales every coefficient by scalar in the field. A scalar of 0 returns the field's zero
     * polynomial, and 1 returns this same object.
     */
    public final ConfigHolder multiply(int scalar) {
        if (scalar == 0) {
            return ((GenericGF) this.primary).zero;
        }
        if (scalar == 1) {
            return this;
        }
        int length = ((int[]) this.secondary).length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = ((GenericGF) this.primary).multiply(((int[]) this.secondary)[i], scalar);
        }
        return new ConfigHolder((GenericGF) this.primary, product);
    }

    /**
     * With no editor in secondary this does nothing. Otherwise each put is applied at once:
     * SharedPreferences apply updates memory immediately and writes to disk in the background.
     */
    public final void putBoolean2(String key, boolean z) {
        if(((SharedPreferences.Editor)this.secondary) == null) {
            return;
        }
        ((SharedPreferences.Editor)this.secondary).putBoolean(key, z);
        ((SharedPreferences.Editor)this.secondary).apply();
    }

    public final void putString2(String key, String value) {
        if(((SharedPreferences.Editor)this.secondary) == null) {
            return;
        }
        ((SharedPreferences.Editor)this.secondary).putString(key, value);
        ((SharedPreferences.Editor)this.secondary).apply();
    }

    public final void putInt2(String key, int i) {
        if(((SharedPreferences.Editor)this.secondary) == null) {
            return;
        }
        ((SharedPreferences.Editor)this.secondary).putInt(key, i);
        ((SharedPreferences.Editor)this.secondary).apply();
    }

    /**
     * With no SharedPreferences in primary, the caller's default is returned.
     */
    public final boolean getBoolean2(String key, boolean value) {
        if(((SharedPreferences)this.primary) == null) {
            return value;
        }
        return ((SharedPreferences)this.primary).getBoolean(key, value);
    }

    public final String getString(String key, String value) {
        if(((SharedPreferences)this.primary) == null) {
            return value;
        }
        return ((SharedPreferences)this.primary).getString(key, value);
    }

    public final int getInt2(String key, int dflt) {
        if(((SharedPreferences)this.primary) == null) {
            return dflt;
        }
        return ((SharedPreferences)this.primary).getInt(key, dflt);
    }

    /**
     * Removes the key and applies the change at once; does nothing when no editor is held.
     */
    public final void remove2(String key) {
        if(((SharedPreferences.Editor)this.secondary) == null) {
            return;
        }
        ((SharedPreferences.Editor)this.secondary).remove(key);
        ((SharedPreferences.Editor)this.secondary).apply();
    }
}
