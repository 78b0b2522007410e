/*
 * Holds three untyped slots whose contents depend on an integer kind, so one class can serve many
 * unrelated roles. Each constructor fills the slots for one role, and the interface and helper
 * methods cast them back: view-model lookup (store, factory, extras), image header parsing from a
 * file descriptor (pool, parsers, rewinder), 2D barcode data-region extraction (data bits, read
 * marks, version), animation frame values, a locked camera map, Bluetooth rename and media pairing
 * callbacks. Only getRoot and toString check kind; every other method assumes its slots were
 * filled by the matching constructor, and a mismatch raises ClassCastException.
 */
package app.core2

import android.bluetooth.BluetoothDevice
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.os.ParcelFileDescriptor
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import barcode.FormatException
import viewbinding.ViewBinding
import callback.PairCallback
import camera.CameraFactory
import com.airbnb.lottie.g0_2
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.garnelix.audio.data.DeviceInfo
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback
import com.luck.picture.lib.entity.LocalMedia
import com.selviro.ai.database.FeatureAiDatabase
import com.selviro.lib.util.LogUtil
import defaults.ExtrasDefaults
import app.device.DeviceManager
import app.device.DeviceManager as Devices
import factories.FactoryDefaults
import frame.FrameInfo
import futures.DecodeSource
import handler.TaskHandler
import image.BufferedImageStream
import image.ImageTypeSource
import keys.ViewModelKey
import common.BitMatrix
import parser.HeaderParser
import parser.OrientationReader
import picker.MediaPicker
import imagepool.ParserPool
import app.bluetooth.upgrade.ResultCallback
import androidx.constraintlayout.core.GoalRow
import solver.SolverVariable
import app.work.SystemIdInfoInsertAdapter as CompatHelper
import app.work.ModelAdapter
import support.CameraUnavailableException
import support.InitializationException
import com.bumptech.glide.util.Preconditions
import symbol.SymbolVersion
import task.TaskInput
import java.io.FileInputStream
import java.io.IOException
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

open class ObjectHolder : DecodeSource, ImageTypeSource, ViewBinding, OnRcspActionCallback<Any?>, PairCallback {

    /**
     * Stays 0 unless a constructor sets it; getRoot uses 7 to pick a FrameLayout and toString uses
     * 3 to print solver details.
     */
    var kind: Int = 0

    // The meaning of the three slots depends on kind.
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Goes through the Int-flag constructor, which ignores its flags and passes
     * CreationExtras.Empty, so this ends as kind 4 with empty extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    /**
     * Kind 4 layout read by obtainViewModel and obtainKeyedViewModel: store in first, factory in
     * second, default extras in third.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        this.kind = 4
        this.first = store
        this.second = factory
        this.third = defaultCreationExtras
    }

    /**
     * Uses the owner's own default factory, passed through FactoryDefaults.of, when the owner
     * provides one; otherwise FactoryDefaults.defaultFactory().
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is HasDefaultViewModelProviderFactory) FactoryDefaults.of(owner.defaultViewModelProviderFactory) else FactoryDefaults.defaultFactory(),
        ExtrasDefaults.defaultCreationExtras(owner)
    )

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        ExtrasDefaults.defaultCreationExtras(owner)
    )

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, flags: Int) : this(store, factory, CreationExtras.Empty)

    /**
     * Arguments arrive in the order third, first, second, unlike the five-argument constructor
     * below.
     */
    constructor(thirdValue: Any?, firstValue: Any?, secondValue: Any?, kind: Int) {
        this.kind = kind
        this.third = thirdValue
        this.first = firstValue
        this.second = secondValue
    }

    /**
     * flags is not stored; it only gives this overload a distinct signature.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, kind: Int, flags: Int) {
        this.kind = kind
        this.first = firstValue
        this.second = secondValue
        this.third = thirdValue
    }

    /**
     * Kind 9 puts the name in third, the input in first and the handler in second.
     */
    constructor(name: String?, input: TaskInput?, handler: TaskHandler?) {
        this.kind = 9
        this.third = name
        this.first = input
        this.second = handler
    }

    /**
     * Both adapters receive this holder and the database before they are stored in second and
     * third.
     */
    constructor(database: FeatureAiDatabase?) {
        this.kind = 0
        this.first = database
        this.second = ModelAdapter(this, database, 11)
        this.third = CompatHelper(this, database, 3)
    }

    // Locates the symbol version and copies the data regions without their alignment patterns.
    @Throws(FormatException::class)
    constructor(bitMatrix: BitMatrix) {
        this.kind = 10
        val numRows = bitMatrix.height
        // The height must lie in 8..144 and be even; an odd height skips to the final
        // FormatException.
        if (numRows >= 8 && numRows <= 144) {
            val rowParity = numRows and 1
            if (rowParity == 0) {
                val numColumns = bitMatrix.width
                // rowParity is already 0 here, so only an odd width throws.
                if (rowParity != 0 || (numColumns and 1) != 0) {
                    throw FormatException.getInstance()
                }
                // The first version whose rows and columns both equal the matrix size is used; if
                // none matches, the FormatException after the loop is thrown.
                for (version in SymbolVersion.VERSIONS) {
                    val symbolRows = version.symbolRows
                    if (symbolRows == numRows) {
                        val symbolColumns = version.symbolColumns
                        if (symbolColumns == numColumns) {
                            this.third = version
                            if (bitMatrix.height != symbolRows) {
                                throw IllegalArgumentException("Dimension of bitMatrix must match the version size")
                            }
                            // The data matrix drops each region's frame. For example, 12 rows with
                            // regionRows 10 gives one region row and a data height of 10.
                            val regionRows = version.regionRows
                            val regionRowCount = symbolRows / regionRows
                            val regionColumns = version.regionColumns
                            val regionColumnCount = symbolColumns / regionColumns
                            val dataMatrix = BitMatrix(regionColumnCount * regionColumns, regionRowCount * regionRows)
                            for (regionRow in 0 until regionRowCount) {
                                val rowOffset = regionRow * regionRows
                                for (regionColumn in 0 until regionColumnCount) {
                                    val columnOffset = regionColumn * regionColumns
                                    for (i in 0 until regionRows) {
                                        // Each region has one frame module on every side, so
                                        // region r starts at source row (regionRows + 2) * r + 1.
                                        // With regionRows 10, region 1 and i 0, source row 13 is
                                        // written to row 10.
                                        val readRow = (regionRows + 2) * regionRow + 1 + i
                                        val writeRow = rowOffset + i
                                        for (j in 0 until regionColumns) {
                                            if (bitMatrix.get((regionColumns + 2) * regionColumn + 1 + j, readRow)) {
                                                dataMatrix.set(columnOffset + j, writeRow)
                                            }
                                        }
                                    }
                                }
                            }
                            // first holds the data bits and second holds a blank matrix of the
                            // same size that getModuleBit marks as it reads; third already holds
                            // the version.
                            this.first = dataMatrix
                            this.second = BitMatrix(dataMatrix.width, dataMatrix.height)
                            return
                        }
                    }
                }
                throw FormatException.getInstance()
            }
        }
        throw FormatException.getInstance()
    }

    /**
     * Kind 5: getValueForFrame fills the FrameInfo in first, and getValue returns the value in
     * third.
     */
    constructor(value: g0_2?) {
        this.kind = 5
        this.first = FrameInfo()
        this.third = null
        this.third = value
    }

    /**
     * first is not set, so toString for this kind prints empty brackets and null unless first is
     * assigned later.
     */
    constructor(row: GoalRow?, other: GoalRow?) {
        this.kind = 3
        this.third = row
        this.second = other
    }

    // Kind 5 keeps frame data; every other kind keeps a lock, a keyed map and a set.
    constructor(kind: Int) {
        this.kind = kind
        // The plain object in first is the lock that valuesSnapshot and registerCameras
        // synchronize on, guarding the map in second.
        if (kind != 5) {
            this.first = Any()
            this.second = LinkedHashMap<Any?, Any?>()
            this.third = HashSet<Any?>()
            return
        }
        this.first = FrameInfo()
        this.third = null
    }

    /**
     * Kind 6: a null pool or parser list throws before any slot is read. The rewinder lets
     * decodeBitmap, readOrientation and detectImageType each start from the beginning of the
     * descriptor.
     */
    constructor(descriptor: ParcelFileDescriptor?, parsers: List<*>?, pool: ParserPool?) {
        this.kind = 6
        Preconditions.checkNotNull(pool)
        this.first = pool
        Preconditions.checkNotNull(parsers)
        this.second = parsers
        this.third = ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * result must be an Int or null, or the cast throws. The callback in first hears true before
     * the rename, and the new name in second is applied only when the manager has a current
     * device.
     */
    override fun onSuccess(device: BluetoothDevice?, result: Any?) {
        LogUtil.info("DeviceSettingsModelJLImpl", "configDeviceName onSuccess = " + (result as Int?))
        (first as ResultCallback).onValue(true)
        val manager: DeviceManager = Devices.manager
        val deviceInfo: DeviceInfo? = manager.getCurrentDevice()
        if (deviceInfo != null) {
            manager.renameDevice(deviceInfo.mac, second as String)
        }
    }

    /**
     * Releases the Surface in first and then the SurfaceTexture in second.
     */
    override fun onSuccess(result: Any?) {
        (first as Surface).release()
        (second as SurfaceTexture).release()
    }

    /**
     * Rewinding first keeps earlier header reads from shifting the decode position; BitmapFactory
     * returns null when the data cannot be decoded.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return BitmapFactory.decodeFileDescriptor((third as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options)
    }

    // Nothing is buffered for file descriptor input.
    override fun releaseBuffers() {}

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T {
        val canonicalName = modelClass.canonicalName ?: throw IllegalArgumentException(
            "Local and anonymous classes can not be ViewModels"
        )
        return obtainKeyedViewModel(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass
        ) as T
    }

    @Throws(IOException::class)
    override fun readOrientation(): Int {
        val parsers = second as List<*>
        val rewinder = third as ParcelFileDescriptorRewinder
        val pool = first as ParserPool
        return com.bumptech.glide.d_2.M(parsers, OrientationReader(rewinder, pool))
    }

    /**
     * A stored model of the wrong type, or no model, falls through to creation, and the new model
     * replaces the old one under this key.
     */
    fun obtainKeyedViewModel(key: String, modelClass: Class<*>): ViewModel {
        val store = this.first as ViewModelStore
        val viewModel = store.get(key)
        if (modelClass.isInstance(viewModel)) {
            val factory = this.second as ViewModelProvider.Factory
            val onRequeryFactory = factory as? ViewModelProvider.OnRequeryFactory
            if (onRequeryFactory != null) {
                val savedStateFactory = onRequeryFactory as SavedStateViewModelFactory
                // The saved-state factory attaches the model's handle again when it has a lifecycle.
                savedStateFactory.onRequery(viewModel!!)
            }
            return viewModel as ViewModel
        }
        // The default extras are copied, so adding the key never changes the extras in third.
        val extras = MutableCreationExtras(this.third as CreationExtras)
        extras.set(ViewModelKey.INSTANCE, key)
        // The one-argument create is the fallback when the factory has no implementation of the
        // overload that takes extras.
        val created: ViewModel = try {
            (this.second as ViewModelProvider.Factory).create(modelClass as Class<ViewModel>, extras)
        } catch (e: AbstractMethodError) {
            (this.second as ViewModelProvider.Factory).create(modelClass as Class<ViewModel>)
        }
        // put clears a model that the new one replaces under the same key.
        (this.first as ViewModelStore).put(key, created)
        return created
    }

    /**
     * The copy is taken under the lock, so callers can iterate it without holding the lock; order
     * follows map insertion.
     */
    fun valuesSnapshot(): LinkedHashSet<Any?> {
        synchronized(first as Any) {
            return LinkedHashSet((second as MutableMap<*, *>).values)
        }
    }

    /**
     * Any kind other than 7 expects a LinearLayout in first.
     */
    override fun getRoot(): View {
        return when (kind) {
            7 -> first as FrameLayout
            else -> first as LinearLayout
        }
    }

    @Throws(IOException::class)
    override fun detectImageType(): ImageHeaderParser.ImageType {
        val parsers = second as List<*>
        val rewinder = third as ParcelFileDescriptorRewinder
        val pool = first as ParserPool
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as HeaderParser
            var stream: BufferedImageStream? = null
            val type = try {
                stream = BufferedImageStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                parser.getType(stream)
            } catch (e: Throwable) {
                // On failure the stream is released and the descriptor rewound before the error
                // propagates, so later reads still start at the beginning.
                stream?.release()
                rewinder.rewindAndGet()
                throw e
            }
            // stream is non-null here because getType only runs after the stream was built.
            stream!!.release()
            rewinder.rewindAndGet()
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * first maps each pending file path to its media; a matching pair sets h to attachPath and
     * removes the entry. The list in second goes to the picker in third whenever the map is empty,
     * so an unknown or repeated path after completion delivers the list again.
     */
    override fun onPair(filePath: String?, attachPath: String?) {
        val localMedia = (first as ConcurrentHashMap<String?, LocalMedia>)[filePath]
        if (localMedia != null) {
            localMedia.h = attachPath
            (first as ConcurrentHashMap<String?, LocalMedia>).remove(filePath)
        }
        if ((first as ConcurrentHashMap<String?, LocalMedia>).size == 0) {
            (third as MediaPicker).deliverResult(second as ArrayList<LocalMedia>)
        }
    }

    /**
     * The default returns the fixed value in third and ignores frameInfo; overrides can compute a
     * value from it.
     */
    open fun getValue(frameInfo: FrameInfo?): Any? {
        return third
    }

    fun getValueForFrame(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float,
    ): Any? {
        // One FrameInfo is overwritten on each call, so a reference kept by getValue shows the
        // latest call's values.
        val frameInfo = first as FrameInfo
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return getValue(frameInfo)
    }

    @Throws(InitializationException::class)
    fun registerCameras(cameraFactory: CameraFactory) {
        // The camera ids are copied before iteration. If getCamera fails partway, the cameras
        // already added stay in the map and the error is rethrown as InitializationException.
        synchronized(first as Any) {
            try {
                for (cameraId in LinkedHashSet(cameraFactory.availableCameraIds)) {
                    com.bumptech.glide.d_2.logD("CameraRepository", "Added camera: $cameraId")
                    (second as MutableMap<Any?, Any?>)[cameraId] = cameraFactory.getCamera(cameraId)
                }
            } catch (e: CameraUnavailableException) {
                throw InitializationException(e)
            }
        }
    }

    /**
     * Out-of-range positions wrap around. With width 12 and height 10, (-1, 3) becomes x 11 and y
     * 3 + 4 - (16 and 7) = 7. The module is marked in second and read from first, and x is passed
     * as the second coordinate of set and get.
     */
    fun getModuleBit(x0: Int, y0: Int, width: Int, height: Int): Boolean {
        var x = x0
        var y = y0
        if (x < 0) {
            x += width
            y += 4 - ((width + 4) and 7)
        }
        if (y < 0) {
            y += height
            x += 4 - ((height + 4) and 7)
        }
        if (x >= width) {
            x -= width
        }
        (second as BitMatrix).set(y, x)
        return (first as BitMatrix).get(y, x)
    }

    // Packs the eight modules of the block ending at (xc, yc) into one byte.
    fun readNeighborBits(xc: Int, yc: Int, width: Int, height: Int): Int {
        // The first module read becomes bit 7 and the last becomes bit 0, giving 0..255; if only
        // (xc, yc) is set, the result is 1.
        var b = 0
        val xm = xc - 2
        val ym = yc - 2
        b = b shl 1 or (if (getModuleBit(xm, ym, width, height)) 1 else 0)
        b = b shl 1 or (if (getModuleBit(xm, ym + 1, width, height)) 1 else 0)
        b = b shl 1 or (if (getModuleBit(xc - 1, ym, width, height)) 1 else 0)
        b = b shl 1 or (if (getModuleBit(xc - 1, ym + 1, width, height)) 1 else 0)
        b = b shl 1 or (if (getModuleBit(xc - 1, yc, width, height)) 1 else 0)
        b = b shl 1 or (if (getModuleBit(xc, ym, width, height)) 1 else 0)
        b = b shl 1 or (if (getModuleBit(xc, ym + 1, width, height)) 1 else 0)
        b = b shl 1 or (if (getModuleBit(xc, yc, width, height)) 1 else 0)
        return b
    }

    /**
     * Reports failure to the callback in first with no rename.
     */
    override fun onError(device: BluetoothDevice?, error: BaseError?) {
        (first as ResultCallback).onValue(false)
    }

    override fun toString(): String {
        return when (kind) {
            // Prints the nine strength values of the variable in first and then the variable
            // itself; a null variable gives "[ ] null".
            3 -> {
                val variable = first as SolverVariable?
                var s = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        s += "${(first as SolverVariable).strengthVector[i]} "
                    }
                }
                s += "] " + (first as SolverVariable?)
                s
            }
            else -> super.toString()
        }
    }

    /**
     * Always throws, wrapping the failure as its cause.
     */
    override fun onFailure(e: Throwable) {
        throw IllegalStateException("Future should never fail. Did it get completed by GC?", e)
    }

}
