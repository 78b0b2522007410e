/*
 * Gathers default implementations for many unrelated interfaces in one open class, so each caller
 * uses only the slice it needs. Most overrides are fixed answers: named integer getters,
 * pass-through or no-op setters, camera calls that complete at once, and extractor calls that
 * throw or report no data. A few carry real logic: card shadow padding, profile-install result
 * logging, reflective ViewModel creation, track selection building and first-strong text direction
 * detection. The companion holds shared instances, a string table and static helpers that delete
 * emoji around the cursor, pick a MIME type and rebuild a SavedStateHandle from bundles.
 */
package compat

import a4.AiImageUnderstandingBinding
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.method.TransformationMethod
import android.util.Log
import android.view.inputmethod.InputConnection
import androidx.cardview.widget.CardView
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.work.CardHost
import c.ImageAndVideo
import c.MediaTypes
import c.VisualMediaType
import app.dispatch.ResultCallback
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.material.shape.ShapePath as EdgePath
import d7.AdaptiveTrackChoice
import d7.BaseTrackChoice
import d7.FixedTrackChoice
import d7.SelectionDefinition
import d7.SelectionFactory
import d7.TrackChoice
import com.google.android.exoplayer2.upstream.BandwidthMeter as BandwidthEstimator
import fe.Element
import fe.NodeMapper
import extractor.ExtractorOutput as ExtractorSink
import h1.TextDirectionAlgorithm
import id.ChatAdapter
import j0.RoundedBackground
import j0.ShadowMath
import java.util.HashMap
import java.util.LinkedHashMap
import k9.ArrayFrozenList
import k9.FrozenList
import kotlin.math.ceil
import concurrent.PendingResult as FutureResult
import m5.IndexProvider
import p3.JsonUtils
import p3.KeySettingModel
import pa.ValueSource
import capture.FocusResult
import q3.JsonParseException
import com.airbnb.lottie.parser.moshi.JsonReader as JsonSource
import s.FocusAction
import u.CameraConfig
import u.CameraControl
import u.SessionConfigBuilder
import app.futures.FutureUtil
import ve.Callback
import extractor.DefaultExtractorInput as ExtractorSource
import extractor.SeekMap as SeekIndex
import y5.StreamSeeker
import extractor.TrackOutput as TrackSink
import extractor.UnseekableSeekMap as UnseekableIndex

open class CompatHelper() : CameraControl,
    ResultCallback,
    AiImageUnderstandingBinding,
    ViewModelProvider.Factory,
    SelectionFactory,
    NodeMapper,
    ExtractorSink,
    TextDirectionAlgorithm,
    IndexProvider,
    KeySettingModel,
    ValueSource,
    Callback,
    StreamSeeker,
    ChatAdapter {

    /**
     * The Int argument is ignored, so the object is the same as one built by the no-arg
     * constructor.
     */
    constructor(i: Int) : this()

    /**
     * Every valueX override in this class returns the number its name spells out, from valueZero
     * returning 0 up to valueFortyOne returning 41.
     */
    override fun valueSeven(): Int {
        return 7
    }

    /**
     * Only a straight line to (length, 0) is added to the path; center and interpolation are
     * ignored, so the edge has no cutout or curve.
     */
    open fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: EdgePath) {
        shapePath.lineTo(length, 0f)
    }

    /**
     * The same array comes back, so no filter is added or removed.
     */
    open fun getFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    /**
     * Like get below, this allocates a new bitmap on every call and reuses nothing. put recycles
     * what it receives, so a bitmap must not be used after it is passed to put.
     */
    override fun getDirty(i: Int, i1: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(i, i1, config)
    }

    override fun valueEighteen(): Int {
        return 18
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException when the package is not installed, and the
        // signatures array itself can be null, hence the nullable return.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    override fun valueEleven(): Int {
        return 11
    }

    override fun valueTwenty(): Int {
        return 20
    }

    override fun valueThree(): Int {
        return 3
    }

    /**
     * Always false, and setEnabled below is a no-op, so calling it never changes this result.
     */
    open fun isEnabled(): Boolean {
        return false
    }

    override fun valueThirtyFive(): Int {
        return 35
    }

    open fun setAllCaps(z: Boolean) {
    }

    override fun convert(o: Any): Any {
        // Anything that is not an Element throws ClassCastException; an Element comes back as the
        // same object.
        val e: Element = o as Element
        return e
    }

    open fun setEnabled(z: Boolean) {
    }

    override fun valueNine(): Int {
        return 9
    }

    open fun setActive(z: Boolean) {
    }

    override fun valueTwentyEight(): Int {
        return 28
    }

    open fun setLocked(z: Boolean) {
    }

    override fun reset() {
    }

    /**
     * Pushes the card's padding flags and elevation into its RoundedBackground, then sets the
     * card's shadow padding from the drawable's padding and radius.
     */
    open fun setMaxElevation(e: Float, cardViewDelegate: CardHost) {
        // Both casts require the host's background to be a RoundedBackground and its view to be a
        // CardView; otherwise ClassCastException is thrown.
        val preCompat = cardViewDelegate.backgroundDrawable as RoundedBackground
        val p: Boolean = (cardViewDelegate.cardView as CardView).useCompatPadding
        val p2: Boolean = (cardViewDelegate.cardView as CardView).preventCornerOverlap
        // The drawable is only touched when the padding or one of the two flags has changed, so
        // repeated calls with the same values skip the bounds update and the redraw.
        if (e != preCompat.padding || preCompat.insetForPadding != p || preCompat.insetForRadius != p2) {
            preCompat.padding = e
            preCompat.insetForPadding = p
            preCompat.insetForRadius = p2
            // updateBounds recomputes the drawable's geometry from the new values, and
            // invalidateSelf then asks for a redraw.
            preCompat.updateBounds(null)
            preCompat.invalidateSelf()
        }
        // Without compat padding the shadow takes no extra space, so all four sides are zero.
        if (!(cardViewDelegate.cardView as CardView).useCompatPadding) {
            cardViewDelegate.setShadowPadding(0, 0, 0, 0)
        } else {
            val background = cardViewDelegate.backgroundDrawable as RoundedBackground
            val n2 = background.padding
            val radius = background.radius
            // With corner-overlap prevention, the horizontal padding grows by (1 - cornerFactor)
            // times the radius; without it, the horizontal padding is just the stored padding.
            val horizontalPadding: Float = if ((cardViewDelegate.cardView as CardView).preventCornerOverlap) {
                ((1.0 - ShadowMath.cornerFactor) * radius + n2).toFloat()
            } else {
                n2
            }
            // Both paddings are rounded up so a fractional shadow never loses a pixel. For
            // example, with compat padding on, no corner prevention and a padding of 4.2, left and
            // right each get 5.
            val horizontal = ceil(horizontalPadding.toDouble()).toInt()
            val vertical = ceil(
                ShadowMath.verticalPadding(n2, radius, (cardViewDelegate.cardView as CardView).preventCornerOverlap)
                    .toDouble()
            ).toInt()
            // Left equals right and top equals bottom.
            cardViewDelegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    override fun valueTwentyNine(): Int {
        return 29
    }

    open fun initialize() {
    }

    override fun valueTwelve(): Int {
        return 12
    }

    open fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    /**
     * Returns a future already completed with null and sends nothing to a camera; enableTorch
     * below behaves the same way.
     */
    override fun setZoomRatio(f2: Float): FutureResult {
        return FutureUtil.immediate(null)
    }

    override fun valueFifteen(): Int {
        return 15
    }

    override fun valueThirty(): Int {
        return 30
    }

    override fun valueFourteen(): Int {
        return 14
    }

    override fun valueThirteen(): Int {
        return 13
    }

    /**
     * A new empty Rect is returned on each call, so callers can modify it freely.
     */
    override fun getSensorRect(): Rect {
        return Rect()
    }

    override fun valueThirtyThree(): Int {
        return 33
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun valueForty(): Int {
        return 40
    }

    override fun valueFour(): Int {
        return 4
    }

    override fun get(i: Int, i1: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(i, i1, config)
    }

    /**
     * track, seekMap and endTracks all throw UnsupportedOperationException, so this object cannot
     * act as a working extractor output.
     */
    override fun track(i: Int, i1: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    /**
     * The bitmap is freed at once and not kept for reuse.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun setMode(i: Int) {
    }

    override fun valueThirtySeven(): Int {
        return 37
    }

    override fun setLevel(i: Int) {
    }

    @Throws(JsonParseException::class)
    override fun parse(reader: JsonSource, f: Float): Any {
        return Math.round(JsonUtils.readFloat(reader) * f)
    }

    override fun valueTwentyThree(): Int {
        return 23
    }

    override fun valueZero(): Int {
        return 0
    }

    /**
     * Turns a profile-installer result code into its name and logs it under the ProfileInstaller
     * tag.
     */
    override fun onResultReceived(i: Int, o: Any?) {
        // Codes not listed below, such as 9, leave the message empty, and the empty string is then
        // logged at debug level.
        var str = ""
        when (i) {
            1 -> {
                //安装成功
                str = "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                str = "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                str = "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                //无法写入
                str = "RESULT_NOT_WRITABLE"
            }

            5 -> {
                //不支持所需的格式
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                //未找到基线配置文件
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                //I/O异常
                str = "RESULT_IO_EXCEPTION"
            }

            8 -> {
                //解析异常
                str = "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                //安装跳过文件成功
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                //删除跳过文件成功
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
        }
        // Codes 6, 7 and 8 are logged as errors with o attached as the throwable, so o must then
        // be a Throwable or null, or the cast throws. For example, code 7 with an IOException logs
        // RESULT_IO_EXCEPTION with that exception's stack trace.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str)
        } else {
            Log.e("ProfileInstaller", str, o as Throwable?)
        }
    }

    override fun valueThirtyFour(): Int {
        return 34
    }

    override fun valueSeventeen(): Int {
        return 17
    }

    override fun valueOne(): Int {
        return 1
    }

    override fun valueTwentySeven(): Int {
        return 27
    }

    /**
     * Creates the ViewModel through its no-argument constructor by reflection. A class without one
     * fails with NoSuchMethodException, which is wrapped in a RuntimeException naming the class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            // getDeclaredConstructor also finds non-public constructors, but newInstance on an
            // inaccessible one throws IllegalAccessException. An exception thrown inside the
            // constructor arrives as InvocationTargetException, which is not caught here and
            // propagates unchanged.
            return modelClass.getDeclaredConstructor()
                .newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    override fun valueThirtyTwo(): Int {
        return 32
    }

    override fun valueNineteen(): Int {
        return 19
    }

    override fun valueSixteen(): Int {
        return 16
    }

    override fun valueEight(): Int {
        return 8
    }

    override fun seekMap(seekIndex: SeekIndex) {
        throw UnsupportedOperationException()
    }

    override fun getConfig(): CameraConfig? {
        return null
    }

    override fun valueFortyOne(): Int {
        return 41
    }

    override fun valueThirtySix(): Int {
        return 36
    }

    override fun valueSix(): Int {
        return 6
    }

    override fun valueTwentyOne(): Int {
        return 21
    }

    override fun valueThirtyEight(): Int {
        return 38
    }

    override fun valueTwentySix(): Int {
        return 26
    }

    override fun clear() {
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun startSeek(l: Long) {
    }

    /**
     * Completes at once with FocusResult(false), so callers see an unsuccessful focus without any
     * camera action.
     */
    override fun startFocusAndMetering(action: FocusAction): FutureResult {
        return FutureUtil.immediate(FocusResult(false))
    }

    override fun valueFive(): Int {
        return 5
    }

    override fun addConfig(config: CameraConfig) {
    }

    override fun valueTen(): Int {
        return 10
    }

    override fun valueTwo(): Int {
        return 2
    }

    override fun addSessionConfig(builder: SessionConfigBuilder) {
    }

    override fun valueThirtyNine(): Int {
        return 39
    }

    override fun enableTorch(torch: Boolean): FutureResult {
        return FutureUtil.immediate(null)
    }

    override fun valueThirtyOne(): Int {
        return 31
    }

    override fun valueTwentyFive(): Int {
        return 25
    }

    override fun valueTwentyFour(): Int {
        return 24
    }

    /**
     * Always returns -1, so a caller reading through this object gets no data.
     */
    override fun read(input: ExtractorSource): Long {
        return -1L
    }

    override fun valueTwentyTwo(): Int {
        return 22
    }

    /**
     * Each call builds a new seek map that cannot seek, created from the fixed value passed to
     * UnseekableIndex.
     */
    override fun createSeekMap(): SeekIndex {
        return UnseekableIndex(-9223372036854775807L)
    }

    /**
     * Returns an array of track selections created from the given parameters. A null selection is
     * created for each empty track.
     */
    open fun buildTrackSelections(
        groups: Array<SelectionDefinition?>,
        trackSelector: BandwidthEstimator?
    ): Array<TrackChoice?> {
        // Adaptation checkpoints are computed once for all groups and read back by the same index
        // i, which keeps the groups and the returned slots aligned.
        val availableTracks: ArrayFrozenList = AdaptiveTrackChoice.getAdaptationCheckpoints(groups)
        // The result has one slot per group. A slot stays null when its group is null or lists no
        // tracks.
        val trackSelections: Array<TrackChoice?> = arrayOfNulls<TrackChoice>(groups.size)
        for (i in groups.indices) {
            val group: SelectionDefinition? = groups[i]
            if (group != null) {
                val groupIndices: IntArray = group.tracks
                if (groupIndices.isNotEmpty()) {
                    val selection: BaseTrackChoice
                    // For example, the groups [A with tracks [3], null, B with tracks [0, 2]] give
                    // [Fixed(A, 3), null, Adaptive(B, [0, 2])].
                    if (groupIndices.size == 1) {
                        // If the selection can be made without creating a custom adaptive selection, create a
                        // fixed selection.
                        val trackGroup: TrackGroup = group.trackGroup
                        selection = FixedTrackChoice(
                            trackGroup, groupIndices[0], group.type
                        )
                    } else {
                        val trackGroup: TrackGroup = group.trackGroup
                        // A group with several tracks gets an adaptive choice with the fixed
                        // values 10000 and 25000 and the checkpoint list at this group's index.
                        selection =
                            AdaptiveTrackChoice(
                                trackGroup,
                                groupIndices,
                                group.type,
                                10000,
                                25000,
                                availableTracks.get(i) as FrozenList
                            )
                    }
                    trackSelections[i] = selection
                }
            }
        }
        return trackSelections
    }

    // 0: right-to-left, 1: left-to-right, 2: not yet decided
    override fun checkRtl(sequence: CharSequence, count: Int): Int {
        // Scans the first count chars and stops at the first one whose class decides a direction.
        // Java's directionality values 0, 14 and 15 (left-to-right, LRE, LRO) give 1, and 1, 2, 16
        // and 17 (right-to-left, Arabic, RLE, RLO) give 0.
        val end = count + 0
        var result = 2
        var index = 0
        // For example, "12ab" gives 2 for both digits and stops at 'a' with 1. A count of 0
        // returns 2. count must not exceed the sequence length, or indexing throws.
        while (index < end && result == 2) {
            result = when (Character.getDirectionality(sequence[index]).toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        return result
    }

    open fun forceIntersection(): Boolean {
        // True only when the runtime object is an IntersectingHelper; a plain CompatHelper answers
        // false.
        return this is IntersectingHelper
    }

    companion object {
        @JvmField
        var instance: CompatHelper? = null

        @JvmField
        var secondaryInstance: CompatHelper? = null

        /**
         * primaryInstance, alternateInstance and fallbackInstance are three separate objects, each
         * built once when the companion is initialised.
         */
        @JvmField
        val primaryInstance = CompatHelper()

        @JvmField
        val codeTable = arrayOf<String>(
            "京",
            "津",
            "冀",
            "晋",
            "蒙",
            "辽",
            "吉",
            "黑",
            "沪",
            "苏",
            "浙",
            "皖",
            "闽",
            "赣",
            "鲁",
            "豫",
            "鄂",
            "湘",
            "粤",
            "桂",
            "琼",
            "渝",
            "川",
            "贵",
            "云",
            "藏",
            "陕",
            "甘",
            "青",
            "宁",
            "新"
        )

        @JvmField
        val alternateInstance = CompatHelper()

        @JvmField
        val fallbackInstance = CompatHelper()

        @JvmStatic
        fun getSharedInstance(): CompatHelper {
            if (secondaryInstance == null) {
                secondaryInstance = CompatHelper()
            }
            return secondaryInstance!!
        }

        @JvmStatic
        fun mimeTypeFor(input: VisualMediaType): String? {
            // The when has no else branch, so it compiles only if these two cases cover every
            // VisualMediaType. MediaTypes gives the image wildcard and ImageAndVideo gives null.
            return when (input) {
                is MediaTypes -> "image/*"
                is ImageAndVideo -> {
                    null
                }

            }
        }

        /**
         * Deletes the EmojiSpan text touching the range around a collapsed cursor and returns
         * whether anything was deleted.
         */
        @JvmStatic
        fun deleteEmojiAtCursor(
            inputConnection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Null arguments, negative lengths, a missing selection or a selection that covers
            // text all return false without editing.
            if (editable != null && inputConnection != null) {
                if (beforeLength >= 0 && afterLength >= 0) {
                    var selectionStart = Selection.getSelectionStart(editable)
                    var selectionEnd = Selection.getSelectionEnd(editable)
                    if (selectionStart != -1 && selectionEnd != -1) {
                        if (selectionStart != selectionEnd) {
                            return false
                        } else {
                            var startPosition: Int
                            var endPosition: Int
                            // In code-point mode a surrogate pair counts as one unit. An unpaired
                            // surrogate in the walked range leaves that bound at -1, which returns
                            // false below.
                            if (inCodePoints) {
                                var remainingCodePoints = maxOf(beforeLength, 0)
                                val textLimit = editable.length
                                var currentPosition = selectionStart
                                var codePointStart = -1

                                // Walks back beforeLength code points from the cursor. For
                                // example, in "ab😀" with the cursor at 4 and beforeLength 1, the
                                // walk sees the low surrogate at 3, then the high one at 2, and
                                // sets the start to 2.
                                if (currentPosition >= 0 && textLimit >= currentPosition && remainingCodePoints >= 0) {
                                    // set after a low surrogate while its high surrogate is still expected
                                    var waitingHighSurrogate = false
                                    while (true) {
                                        if (remainingCodePoints == 0) {
                                            codePointStart = currentPosition
                                            break
                                        }

                                        --currentPosition
                                        // Running past the start of the text clamps the start to
                                        // 0, unless a low surrogate is still waiting for its high
                                        // half.
                                        if (currentPosition < 0) {
                                            if (!waitingHighSurrogate) {
                                                codePointStart = 0
                                            }
                                            break
                                        }

                                        val currentChar = editable[currentPosition]
                                        if (waitingHighSurrogate) {
                                            if (!currentChar.isHighSurrogate()) {
                                                break
                                            }
                                            --remainingCodePoints
                                            waitingHighSurrogate = false
                                        } else if (!currentChar.isSurrogate()) {
                                            --remainingCodePoints
                                        } else if (currentChar.isHighSurrogate()) {
                                            break
                                        } else {
                                            waitingHighSurrogate = true
                                        }
                                    }
                                }
                                startPosition = codePointStart

                                var afterRemaining = maxOf(afterLength, 0)
                                val textEnd = editable.length
                                currentPosition = selectionEnd
                                var codePointEnd = -1

                                // Walks forward afterLength code points the same way. Running past
                                // the end clamps to the text length, unless a high surrogate is
                                // still missing its low half.
                                if (currentPosition >= 0 && textEnd >= currentPosition && afterRemaining >= 0) {
                                    // set after a high surrogate while its low surrogate is still expected
                                    var waitingLowSurrogate = false
                                    while (true) {
                                        if (afterRemaining == 0) {
                                            codePointEnd = currentPosition
                                            break
                                        }

                                        if (currentPosition >= textEnd) {
                                            if (!waitingLowSurrogate) {
                                                codePointEnd = textEnd
                                            }
                                            break
                                        }

                                        val currentChar = editable[currentPosition]
                                        if (waitingLowSurrogate) {
                                            if (!currentChar.isLowSurrogate()) {
                                                break
                                            }
                                            --afterRemaining
                                            ++currentPosition
                                            waitingLowSurrogate = false
                                        } else if (!currentChar.isSurrogate()) {
                                            --afterRemaining
                                            ++currentPosition
                                        } else if (currentChar.isLowSurrogate()) {
                                            break
                                        } else {
                                            ++currentPosition
                                            waitingLowSurrogate = true
                                        }
                                    }
                                }
                                endPosition = codePointEnd

                                if (startPosition == -1 || endPosition == -1) {
                                    return false
                                }
                            } else {
                                // In char mode the range is simply clamped to the text, with no
                                // surrogate checks.
                                startPosition = maxOf(
                                    selectionStart - beforeLength,
                                    0
                                )
                                endPosition = minOf(
                                    selectionEnd + afterLength,
                                    editable.length
                                )
                            }
                            val spans =
                                editable.getSpans(
                                    startPosition,
                                    endPosition,
                                    EmojiSpan::class.java
                                )
                            // If no EmojiSpan overlaps the range, nothing is deleted and false is
                            // returned.
                            if (spans == null || spans.size <= 0) {
                                return false
                            }

                            // The range widens to cover every overlapping span in full, so no
                            // emoji is cut in half. For example, a span at 2..4 with a range of
                            // 3..4 becomes 2..4.
                            for (span in spans) {
                                val spanStart = editable.getSpanStart(span)
                                val spanEnd = editable.getSpanEnd(span)
                                startPosition = minOf(spanStart, startPosition)
                                endPosition = maxOf(spanEnd, endPosition)
                            }

                            selectionStart = maxOf(startPosition, 0)
                            selectionEnd = minOf(endPosition, editable.length)
                            // The delete runs inside a batch edit so the input method sees it as
                            // one change.
                            inputConnection.beginBatchEdit()
                            editable.delete(selectionStart, selectionEnd)
                            inputConnection.endBatchEdit()

                            return true
                        }
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            } else {
                return false
            }
        }

        /**
         * Rebuilds a SavedStateHandle from one of two bundles, and savedState takes precedence
         * whenever it is present.
         */
        @JvmStatic
        fun restoreBundleState(savedState: Bundle?, restoredState: Bundle?): SavedStateHandle {
            // Without savedState, restoredState's keys are copied one by one into a HashMap, so
            // their order is not kept. With neither bundle, the handle is empty.
            if (savedState == null) {
                return if (restoredState == null) {
                    SavedStateHandle()
                } else {
                    val state: MutableMap<String, Any?> = HashMap<String, Any?>()
                    for (key in restoredState.keySet()) {
                        state.put(key, restoredState.get(key))
                    }
                    SavedStateHandle(state)
                }
            }
            // Otherwise savedState must hold parallel lists under "keys" and "values", and
            // restoredState is ignored.
            val keys: ArrayList<*>? =
                savedState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? =
                savedState.getParcelableArrayList<Parcelable>("values")
            // A missing list, or two lists of different lengths, throws IllegalStateException.
            if (keys != null && values != null &&
                keys.size == values.size
            ) {
                val map: MutableMap<String, Any?> =
                    LinkedHashMap<String, Any?>()
                val size: Int = keys.size
                // Pairs are matched by index into a LinkedHashMap, which keeps the saved order.
                // For example, keys [a, b] and values [1, 2] give {a=1, b=2}, and a key that is
                // not a String throws ClassCastException.
                for (i in 0..<size) {
                    map.put(keys.get(i) as String, values.get(i))
                }
                return SavedStateHandle(map)
            } else {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
        }

    }

}
