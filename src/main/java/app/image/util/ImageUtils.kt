/*
 * Static helpers used across the image editor: bitmap transforms (scale, crop, mirror, rotate,
 * format conversion), bitmap loading from assets, raw resources, external storage and URLs, and
 * asynchronous saving through the shared SaveManager. It also styles the status bar, trying MIUI
 * and Flyme flags by reflection before falling back to standard system UI flags. It caches one
 * StickerManager per sticker mode, keeps rate-dialog counters in preferences, and wraps RSA
 * encryption, form posts and MediaExtractor lookups. Mutable state lives in @JvmField properties:
 * the sticker manager caches, cachedDarkMode set by the first setStatusBarDarkMode call, and
 * cachedBitmap plus maskContext, where storeMask must run before storeMaskKey can write a mask
 * file. The remaining functions are small collection, string, range and byte helpers plus RxJava
 * scalar-subscription and okio segment support.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.image.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Bitmap.Config
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AdAnalytics
import app.crop.BitmapCropListener
import app.crop.lib.task.AsyncCropTask
import app.editor.base.core.main.net.PostCallback
import app.editor.base.core.main.net.PostCallbackAdapter
import app.sticker.lib.manager.StickerItem
import app.sticker.lib.manager.StickerManager
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.galmerix.libsticker.sticker2.DMStickerModeManager
import com.photo.editor.magic.pic.effect.R
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Function
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable
import io.reactivex.internal.util.ExceptionHelper
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.crypto.Cipher
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.SegmentedByteString
import okio.Source
import okio.buffer
import okio.sink
import org.nordavia.lib.filter.gpu.GPUFilterType
import org.nordavia.lib.filter.gpu.father.GPUImageFilter
import org.nordavia.lib.resource.DMWBRes
import org.nordavia.sysutillib.R.string as SysString
import h.b.c.resource.BitmapCallback
import app.image.loader.ForwardingBitmapCallback
import app.image.loader.ImageLoadTask
import app.image.loader.ImageDecodeRunnable
import app.image.loader.common.save.SaveCallback
import app.image.loader.common.save.SaveCallbackAdapter
import app.image.loader.common.save.SaveManager
import app.image.loader.common.save.SaveRunnable
import app.image.loader.util.DensityUtils
import app.gpu.pipeline.BitmapFilterTask
import gpu.image.lib.filter.callback.FilterCallback
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.request.RequestOptions
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter

object ImageUtils {

    /**
     * Holds the manager that getOnlineStickerManager builds for ONLINE mode; it is replaced on
     * each such call, unlike stickerManagerOnline.
     */
    @JvmField
    var onlineStickerManager: StickerManager? = null
    /**
     * This field and the three after it cache one manager each for STICKERALL, STICKER1, STICKER2
     * and STICKER7, filled lazily by getStickerManager and getOnlineStickerManager and rebuilt
     * whenever the cached manager's count is zero or less.
     */
    @JvmField
    var stickerManagerAll: StickerManager? = null
    @JvmField
    var stickerManager1: StickerManager? = null
    @JvmField
    var stickerManager2: StickerManager? = null
    @JvmField
    var stickerManager7: StickerManager? = null
    /**
     * Cache for ONLINE mode read and written by getStickerManager; getOnlineStickerManager writes
     * onlineStickerManager instead.
     */
    @JvmField
    var stickerManagerOnline: StickerManager? = null

    /**
     * Bitmap that storeMaskKey writes out as a PNG; it must be set and not recycled before that
     * call does anything.
     */
    @JvmField
    var cachedBitmap: Bitmap? = null
    @JvmField
    var cachedCount: Int = 0
    @JvmField
    var cachedInt: Int = 0
    /**
     * System type detected once by setStatusBarDarkMode: 1 for MIUI, 2 for Flyme, 3 for anything
     * else; null until the first call.
     */
    @JvmField
    var cachedDarkMode: Int? = null
    @JvmField
    var cachedFlag: Boolean = false

    @JvmStatic
    fun startAsyncLoad(context: Context, inPic: Uri, outPic: Uri?, width: Int, height: Int, cropCallback: BitmapCropListener) {
        // Each call creates a new cached thread pool for AsyncCropTask; the empty vararg array
        // supplies no execute parameters.
        AsyncCropTask(context, inPic, outPic, width, height, cropCallback).executeOnExecutor(Executors.newCachedThreadPool(), *arrayOfNulls<Void>(0))
    }

    @JvmStatic
    fun isGifMime(mimeType: String?): Boolean {
        // Only exact "image/gif" and "image/GIF" match; a mixed-case value such as "image/Gif"
        // returns false.
        return (mimeType != null && (mimeType == "image/gif" || mimeType == "image/GIF"))
    }

    /**
     * The path ends in a separator, so file names can be appended directly, as getCachePathForKey
     * does. getExternalFilesDir can return null when shared storage is unavailable, and !! then
     * throws NullPointerException.
     */
    @JvmStatic
    fun getExternalCacheDir(context: Context): String {
        val cacheDir = File.separator + context.getString(R.string.app_name) + File.separator + "Cache" + File.separator
        return context.getExternalFilesDir(null)!!.absolutePath + cacheDir
    }

    @JvmStatic
    fun flipVertical(src: Bitmap): Bitmap {
        val width = src.width
        val outHeight = src.height shl 1
        val pix = IntArray(outHeight * width)
        val height = src.height
        var idx = 0
        var yR = 0
        while (yR < height) {
            for (x in 0 until src.width) {
                val p = src.getPixel(x, yR)
                // For height 3, source row 0 goes to output row 5 and row 2 to output row 3, so
                // the reversed half meets the copied half at the seam.
                pix[((height shl 1) - (yR + 1)) * width + x] = p
                pix[idx++] = p
            }
            ++yR
        }
        return Bitmap.createBitmap(pix, width, outHeight, Config.ARGB_4444)
    }

    @JvmStatic
    fun guessImageMime(path: String?): String {
        return try {
            if (!TextUtils.isEmpty(path)) {
                val file = File(path)
                val extPortionName = file.name
                "image/" + extPortionName.substring(extPortionName.lastIndexOf(".") + 1)
            } else {
                "image/jpeg"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "image/jpeg"
        }
    }

    @JvmStatic
    fun applyFilter(context: Context, src: Bitmap, type: GPUFilterType): Bitmap {
        val filter = DensityUtils.createFilter(context, type)
        val bitmap = DensityUtils.filterBitmap(context, src, filter)
        recycleFilterBitmaps(filter, true)
        recycleFilterBitmaps(filter, true)
        return bitmap
    }

    @JvmStatic
    fun scaleToFit(src: Bitmap?, dstSize: Int): Bitmap? {
        if (src == null) {
            return null
        }
        val width = src.width
        val height = src.height
        val scaleWidth = dstSize.toFloat() / width.toFloat()
        val scaleHeight = dstSize.toFloat() / height.toFloat()
        val scale = if (scaleWidth < scaleHeight) scaleHeight else scaleWidth
        val m = Matrix()
        m.postScale(scale, scale)
        return Bitmap.createBitmap(src, 0, 0, width, height, m, true)
    }

    @JvmStatic
    fun getCacheDirPath(context: Context): String {
        val cacheDir = File.separator + context.getString(R.string.app_name) + File.separator + "Cache" + File.separator
        return context.filesDir.toString() + cacheDir
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> javaObjectType(kotlinClass: KClass<T>): Class<T> {
        val type = (kotlinClass as ClassBasedDeclarationContainer).jClass as Class<T>
        return if (type.isPrimitive) {
            when (type.name) {
                "boolean" -> java.lang.Boolean::class.java
                "char" -> Character::class.java
                "byte" -> java.lang.Byte::class.java
                "short" -> java.lang.Short::class.java
                "int" -> Integer::class.java
                "float" -> java.lang.Float::class.java
                "long" -> java.lang.Long::class.java
                "double" -> java.lang.Double::class.java
                "void" -> Void::class.java
                else -> type
            } as Class<T>
        } else {
            type
        }
    }

    @JvmStatic
    fun scaleToFill(src: Bitmap, dstSize: Int): Bitmap {
        val width = src.width
        val height = src.height
        val scaleWidth = dstSize.toFloat() / width.toFloat()
        val scaleHeight = dstSize.toFloat() / height.toFloat()
        val scale = if (scaleWidth < scaleHeight) scaleWidth else scaleHeight
        val m = Matrix()
        m.postScale(scale, scale)
        return Bitmap.createBitmap(src, 0, 0, width, height, m, true)
    }

    @TargetApi(17)
    @JvmStatic
    fun queryMaxTextureSize(): Int {
        val egl = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        EGL14.eglInitialize(egl, version, 0, version, 1)
        val EGL_OPENGL_ES2_BIT = 4
        val configAttribs = intArrayOf(12351, 12430, 12329, 0, 12352, EGL_OPENGL_ES2_BIT, 12339, 1, 12344)
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        EGL14.eglChooseConfig(egl, configAttribs, 0, configs, 0, configs.size, numConfigs, 0)
        if (numConfigs[0] == 0) {
            return 0
        }
        val config = configs[0]
        val surface = EGL14.eglCreatePbufferSurface(egl, config, intArrayOf(12375, 64, 12374, 64, 12344), 0)
        val context = EGL14.eglCreateContext(egl, config, EGL14.EGL_NO_CONTEXT, intArrayOf(12440, 2, 12344), 0)
        EGL14.eglMakeCurrent(egl, surface, surface, context)
        val maxTextureSize = IntArray(1)
        GLES20.glGetIntegerv(3379, maxTextureSize, 0)
        EGL14.eglMakeCurrent(egl, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroySurface(egl, surface)
        EGL14.eglDestroyContext(egl, context)
        EGL14.eglTerminate(egl)
        return maxTextureSize[0]
    }

    @JvmStatic
    fun spToPx(context: Context, spValue: Float): Int {
        return (spValue / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    @JvmStatic
    fun decodeSampled(inStream: InputStream, options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Bitmap? {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val heightRatio = height.toFloat() / reqHeight.toFloat()
            val widthRatio = width.toFloat() / reqWidth.toFloat()
            inSampleSize = Math.round(heightRatio).coerceAtLeast(Math.round(widthRatio))
        }
        options.inSampleSize = inSampleSize
        // Clearing inJustDecodeBounds is what makes this call return pixels instead of only
        // dimensions.
        options.inJustDecodeBounds = false
        options.inPurgeable = true
        options.inInputShareable = true
        return BitmapFactory.decodeStream(inStream, null, options)
    }

    @JvmStatic
    fun <T, R> mapSequence(sequence: Sequence<T>, transform: (T) -> R): Sequence<R> {
        return sequence.map(transform)
    }

    @JvmStatic
    fun postFormAsync(url: String, data: Map<String, String>, callback: PostCallback) {
        val request = Request.Builder().url(url)
        val formBuilder = FormBody.Builder()

        for ((key, value) in data.entries) {
            formBuilder.add(key, value)
        }
        val requestBody = formBuilder.build()
        val task = request.post(requestBody).build()

        val client = OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS).connectTimeout(15, TimeUnit.SECONDS).build()
        client.newCall(task).enqueue(PostCallbackAdapter(task, callback))
    }

    @JvmStatic
    fun rgbaFromPercent(percent: Int): Float {
        return 2.0f * percent / 100.0f + 0.0f
    }

    @JvmStatic
    fun logEvent(context: Context?, eventName: String?, key: String?, value: String?) {
        try {
            if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value) || TextUtils.isEmpty(
                    eventName
                )
            ) {
                return
            }
            val params = HashMap<String, String>()
            params[key!!] = value!!
            AdAnalytics.logEvent(eventName, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun findOpaqueBounds(bitmap: Bitmap): Rect {
        if (bitmap.isRecycled) {
            return Rect(0, 0, 0, 0)
        }

        val width = bitmap.width
        val height = bitmap.height

        val src = IntArray(width * height)
        bitmap.getPixels(src, 0, width, 0, 0, width, height)

        var top = -1
        var bottom = height - 1
        var left = -1
        var right = width - 1

        // 每隔两个像素扫描一次，透明度大于30视为不透明
        topLoop@ for (yRight in 0 until height step 2)
            for (yLeft in 0 until width step 2) {
                // ushr 24 and 0xFF isolates the alpha byte of the ARGB int; infix calls group left
                // to right, and the comparison binds last.
                if (src[yRight * width + yLeft] ushr 24 and 0xFF > 30) {
                    top = yRight
                    break@topLoop
                }
            }

        // No opaque sample in the top scan ends the search with an empty rect.
        if (top == -1) {
            return Rect(0, 0, 0, 0)
        }

        // The downward scans start at the last row or column, so with an even height they sample
        // odd rows while the top scan samples even ones; the sample grids differ between opposite
        // scans.
        bottomLoop@ for (yRight in height - 1 downTo 0 step 2)
            for (yLeft in 0 until width step 2)
                if (src[yRight * width + yLeft] ushr 24 and 0xFF > 30) {
                    bottom = yRight
                    break@bottomLoop
                }

        leftLoop@ for (x in 0 until width step 2)
            for (y in 0 until height step 2)
                if (src[y * width + x] ushr 24 and 0xFF > 30) {
                    left = x
                    break@leftLoop
                }

        if (left == -1) {
            return Rect(0, 0, 0, 0)
        }

        rightLoop@ for (x in width - 1 downTo 0 step 2)
            for (y in 0 until height step 2)
                if (src[y * width + x] ushr 24 and 0xFF > 30) {
                    right = x
                    break@rightLoop
                }

        // Example: width 100 with the first opaque sample at x 10 and the last at x 49 gives left
        // 5 and right 54; a first sample at x 2 clamps left to 0.
        val PADDING = 5
        left = if (left - PADDING < 0) 0 else left - PADDING
        right = if (right + PADDING < width) right + PADDING else width - 1
        top = if (top - PADDING >= 0) top - PADDING else 0
        bottom = if (bottom + PADDING < height) bottom + PADDING else height - 1

        return Rect(left, top, right, bottom)
    }

    @JvmStatic
    fun mirrorHorizontal(src: Bitmap): Bitmap {
        val outWidth = src.width shl 1
        val height = src.height
        val pix = IntArray(height * outWidth)
        val width = src.width
        var i = 0
        while (i < height) {
            for (x in 0 until src.width) {
                val p = src.getPixel(x, i)
                // `i * width shl 1` groups as (i * width) shl 1, the start of row i in the
                // double-width array; likewise `i + 1 shl 1` below is (i + 1) * 2, so that index
                // is the end of row i minus x.
                val rowStart = i * width shl 1
                pix[rowStart + x] = p
                pix[((i + 1 shl 1) * width - x - 1)] = p
            }
            ++i
        }
        return Bitmap.createBitmap(pix, width shl 1, height, Config.ARGB_4444)
    }

    @JvmStatic
    fun getVideoFormat(context: Context, assetFileName: String): MediaFormat {
        val extractor = MediaExtractor()
        try {
            val afd = context.assets.openFd(assetFileName)
            try {
                extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            } finally {
                afd.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            val trackIndex = findVideoTrack(extractor)
            if (trackIndex < 0) {
                throw RuntimeException("No video track found in $assetFileName")
            }

            return extractor.getTrackFormat(trackIndex)
        } finally {
            extractor.release()
        }
    }

    @JvmStatic
    fun getVideoFormatFromPath(videoPath: String): MediaFormat? {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(videoPath)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            val trackIndex = findVideoTrack(extractor)
            if (trackIndex < 0) {
                return null
            }

            return extractor.getTrackFormat(trackIndex)
        } finally {
            extractor.release()
        }
    }

    @JvmStatic
    fun findVideoTrack(mediaExtractor: MediaExtractor): Int {
        val trackCount = mediaExtractor.trackCount
        for (i in 0 until trackCount) {
            if (mediaExtractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)!!.startsWith("video/")) {
                return i
            }
        }

        return -1
    }

    @JvmStatic
    fun isHttpUrl(uri: String?): Boolean {
        return (!TextUtils.isEmpty(uri) && (uri!!.startsWith("http")
                || uri.startsWith("https")))
    }

    @JvmStatic
    fun topHalfBitmap(src: Bitmap?): Bitmap? {
        if (src == null) {
            return null
        }
        val width = src.width
        val halfHeight = src.height shr 1
        val pix = IntArray(halfHeight * width)
        var idx = 0
        var y = 0
        while (y < halfHeight) {
            var i = 0
            while (i < width) {
                pix[idx++] =
                    src.getPixel(i, y)
                ++i
            }
            ++y
        }
        return Bitmap.createBitmap(
            pix,
            width,
            halfHeight,
            Config.ARGB_4444
        )
    }

    @JvmStatic
    fun <K, V> emptyMap(): Map<K, V> {
        return kotlin.collections.emptyMap()
    }

    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * The output is twice the source width, and each row is mirrored around the seam before output
     * column w. Width 3 puts x = 0 at columns 2 and 3, and x = 2 at columns 0 and 5.
     */
    @JvmStatic
    fun mirrorVertical(src: Bitmap): Bitmap {
        val outWidth = src.width shl 1
        val height = src.height
        val pix = IntArray(height * outWidth)
        val width = src.width
        for (y in 0 until height) {
            for (x in 0 until src.width) {
                val c = src.getPixel(x, y)
                // (y * width) shl 1 is the start of row y in the double-width array, and seam is
                // the middle of that row.
                val rowStart = y * width shl 1
                val seam = rowStart + width
                pix[seam - x - 1] = c
                pix[seam + x] = c
            }
        }
        return Bitmap.createBitmap(pix, width shl 1, height, Config.ARGB_4444)
    }

    @JvmStatic
    fun loadImageInto(url: String, into: ImageView) {
        val requestOptions = RequestOptions()
            .optionalCenterCrop()
            .priority(Priority.HIGH)

        val options = requestOptions.set(Downsampler.ALLOW_HARDWARE_CONFIG, java.lang.Boolean.FALSE).diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(into).asDrawable().load(url).apply(options).into(into)
    }

    /**
     * Files go to Pictures/PicShow as prefix_time plus an extension taken from format, and a null
     * format gives ".jpg". Every failure path reports to callback.onFailed. The folder is created
     * before any check, even when the save is then refused.
     */
    @JvmStatic
    fun saveBitmapToPictures(context: Context?, bitmap: Bitmap?, prefix: String?, format: CompressFormat?, callback: SaveCallback) {

        val savePicPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/PicShow"
        val destDir = File(savePicPath)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }

        if (context == null) {
            callback.onFailed(Exception("context is null"))
            return
        }

        // Time fields are concatenated without zero padding, so name lengths vary; the month is
        // shifted by one because Calendar months start at 0.
        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = System.currentTimeMillis()
        val mYear = mCalendar.get(Calendar.YEAR)
        val mMonth = mCalendar.get(Calendar.MONTH) + 1
        val mDay = mCalendar.get(Calendar.DAY_OF_MONTH)
        val mHour = mCalendar.get(Calendar.HOUR_OF_DAY)
        val mMinute = mCalendar.get(Calendar.MINUTE)
        val mSecond = mCalendar.get(Calendar.SECOND)
        val mMilliSecond = mCalendar.get(Calendar.MILLISECOND)
        val time =
            mYear.toString() + mMonth.toString() + mDay.toString() + mHour.toString() + mMinute.toString() + mSecond.toString() + mMilliSecond.toString()
        var extraName = ".jpg";
        // The else branch covers JPEG, null and any other format, all ending in ".jpg".
        when (format) {
            CompressFormat.PNG -> {
                extraName = ".png";
            }

            CompressFormat.WEBP -> {
                extraName = ".webp";
            }

            else -> {
                extraName = ".jpg";
            }
        }
        val destPath = savePicPath + "/" + prefix + "_" + time + extraName
        if (bitmap == null || bitmap.isRecycled) {
            callback.onFailed(Exception("bitmap is null"))
            return
        }

        // Toasts here run on the calling thread, and Toast.makeText needs a thread with a Looper.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            Toast.makeText(context, "No Sdcard", Toast.LENGTH_SHORT).show()
            callback.onFailed(Exception("sd is null"))
            return
        }

        // The quotient of DensityUtils.getAvailableStorage by 1024 must reach 10 for the save to
        // go ahead.
        if (DensityUtils.getAvailableStorage() / 1024L < 10L) {
            Toast.makeText(context, "No Memery", Toast.LENGTH_SHORT).show()
            callback.onFailed(Exception("sd is full"))
            return
        }

        // 调用异步保存方法
        SaveManager.ensureInstance()
        // SaveManager.instance is one shared object: its bitmap, path, format and callback are set
        // here and read by SaveRunnable on the manager's executor, so all four are assigned before
        // submit.
        val manager = SaveManager.instance
        manager.bitmap = bitmap
        manager.path = destPath
        manager.format = format
        manager.callback = SaveCallbackAdapter(callback, true, context, destPath)
        manager.executor.submit(SaveRunnable(manager))
    }

    @JvmStatic
    fun saveBitmapToPath(context: Context?, bitmap: Bitmap?, path: String?, name: String?, format: CompressFormat?, callback: SaveCallback?) {
        val destPath = path + "/" + name
        if (context == null) {
            if (callback != null) {
                callback.onFailed(Exception("context is null"))
            }
            return
        }

        if (bitmap == null || bitmap.isRecycled) {
            Toast.makeText(
                context,
                context.resources.getString(SysString.warning_no_image),
                Toast.LENGTH_LONG
            ).show()
            if (callback != null) {
                callback.onFailed(Exception("bitmap is null"))
            }
            return
        }

        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            Toast.makeText(context, context.resources.getString(SysString.warning_no_sd), Toast.LENGTH_LONG)
                .show()
            if (callback != null) {
                callback.onFailed(Exception("sd is null"))
            }
            return
        }

        if (DensityUtils.getAvailableStorage() / 1024L < 10L) {
            Toast.makeText(
                context,
                context.resources.getString(SysString.warning_no_sdmemory),
                Toast.LENGTH_LONG
            ).show()
            if (callback != null) {
                callback.onFailed(Exception("sd is full"))
            }
            return
        }

        SaveManager.ensureInstance()
        val manager = SaveManager.instance
        manager.bitmap = bitmap
        manager.path = destPath
        manager.format = format
        manager.callback = SaveCallbackAdapter(callback, true, context, destPath)
        manager.executor.submit(SaveRunnable(manager))
    }

    @JvmStatic
    fun randomPercentCheck(arg0: Long): Boolean {
        if (arg0 > 0) {
            val random = Random()
            return random.nextInt(100) + 1 <= arg0
        }

        return false
    }

    @JvmStatic
    @Throws(Exception::class)
    fun rotateAndScale(src: Bitmap, rotation: Int, targetimageSide: Int): Bitmap {
        var src = src

        if (rotation.toFloat() != -1f && rotation.toFloat() != 0f) {
            val matrix = Matrix()
            // The pivot does not change the output: createBitmap maps the source bounds through
            // the matrix and shifts the result back to the origin.
            matrix.setRotate(rotation.toFloat(), src.width.toFloat(), src.height.toFloat())

            val rotated = Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
            // createBitmap can return src itself when the transform leaves it unchanged, which the
            // identity check guards against before recycling.
            if (rotated !== src && !src.isRecycled) {
                src.recycle()
            }
            src = rotated
        }
        var targetW = targetimageSide
        val targetH: Int
        // Example: 1000x2000 with side 500 has ratio 0.5, so the target is 500x1000; a 2000x1000
        // image has ratio 2 and becomes 1000x500.
        val ratio = src.width.toFloat() / src.height
        if (ratio < 1) {
            targetH = (targetW / ratio).toInt()
        } else {
            targetH = targetW
            targetW = (targetW * ratio).toInt()
        }
        var b2: Bitmap
        try {
            b2 = Bitmap.createScaledBitmap(src, targetW, targetH, true)
        } catch (err: OutOfMemoryError) {
            val ratio0_9 = (targetW * 0.9f).toInt()
            val ratio0_9_1 = (targetH * 0.9f).toInt()
            try {
                b2 = Bitmap.createScaledBitmap(src, ratio0_9, ratio0_9_1, true)
            } catch (E3: OutOfMemoryError) {
                val ratio0_8 = (targetW * 0.8f).toInt()
                val ratio0_8_1 = (targetH * 0.8f).toInt()
                try {
                    b2 = Bitmap.createScaledBitmap(src, ratio0_8, ratio0_8_1, true)
                } catch (E4: OutOfMemoryError) {
                    b2 = Bitmap.createScaledBitmap(src, (targetW * 0.6f).toInt(), (targetH * 0.6f).toInt(), true)
                }

            }
        }
        if (src !== b2) {
            src.recycle()
        }
        return b2
    }

    /**
     * 获取SD卡内图片bitmap
     */
    @JvmStatic
    fun loadSdcardBitmap(
        context: Context,
        path: String
    ): Bitmap? {
        var b: Bitmap? = null
        // Null comes back when storage isn't mounted, the file can't be opened, or the data
        // doesn't decode; the stream is closed after the decode attempt.
        try {
            val `in` = openSdcardStream(context, path)
            if (`in` != null) {
                b = BitmapFactory.decodeStream(`in`)
                `in`.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return b
    }

    @JvmStatic
    fun toArgb4444(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return null
        }

        val height = bitmap.height
        val width = bitmap.width
        val pix = IntArray(width * height)
        var pos = 0

        for (i in 0 until height) {
            for (j in 0 until width) {
                pix[pos++] = bitmap.getPixel(j, i)
            }
        }
        return Bitmap.createBitmap(pix, width, height, Config.ARGB_4444)
    }

    @JvmStatic
    fun isWhitespaceChar(ch: Char): Boolean {
        return java.lang.Character.isWhitespace(ch) || java.lang.Character.isSpaceChar(ch)
    }

    @JvmStatic
    fun dpToPxApp(context: Context, dpValue: Float): Int {
        val scale = context.applicationContext.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun shouldShowRateDialog(context: Context): Boolean {
        val userCntStr =
            DensityUtils.getPreference(context, "bcoe_rate_prefs", "bcoe_user_enter_cnt")
        if (!TextUtils.isEmpty(userCntStr)) {
            var userCnt: Long = 0
            try {
                userCnt = java.lang.Long.parseLong(userCntStr)
            } catch (e: Exception) {
            }

            if (userCnt > 0) {
                return true
            }
        }

        return false
    }

    @JvmStatic
    @Throws(Exception::class)
    fun rsaEncryptWithKey(password: String, key: String): String {
        val rsaKey = Base64.decode(key, Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance("RSA")
        // A key that is not RSA fails this cast with ClassCastException, and malformed Base64
        // makes decode throw IllegalArgumentException.
        val pubKey = keyFactory.generatePublic(X509EncodedKeySpec(rsaKey)) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        val ret = cipher.doFinal(password.toByteArray(Charset.forName("UTF-8")))
        return Base64.encodeToString(ret, Base64.DEFAULT)
    }

    @JvmStatic
    fun setStatusBarDarkMode(
        activity: Activity, allowTranslation: Boolean,
        isTranslucent: Boolean, useFloatActionBar: Boolean, darkMode: Boolean
    ) {
        val systemType: Int
        if (cachedDarkMode != null) {
            systemType = cachedDarkMode!!
        } else {
            val miuiVersion = getSystemProperty("ro.miui.ui.version.code")
            var isMIUIV6 = false
            if (!TextUtils.isEmpty(miuiVersion)) {
                isMIUIV6 = try {
                    Integer.parseInt(miuiVersion) >= 4
                } catch (e: Exception) {
                    false
                }
            }
            if (isMIUIV6) {
                cachedDarkMode = 1
                systemType = 1
            } else {
                val isFlymeV4 = getFlymeVersion() >= 4
                if (isFlymeV4) {
                    cachedDarkMode = 2
                    systemType = 2
                } else {
                    cachedDarkMode = 3
                    systemType = 3
                }
            }
        }
        when (systemType) {
            1//Miui
            -> {
                //两种模式使用不同的方式
                val miuiVersion = getSystemProperty("ro.miui.ui.version.code")
                var miuiCode = 0
                if (!TextUtils.isEmpty(miuiVersion)) {
                    miuiCode = try {
                        Integer.parseInt(miuiVersion)
                    } catch (e: Exception) {
                        0
                    }
                }
                val isMIUI7 = miuiCode >= 7
                if (isMIUI7) {
                    setDarkStatusBarFallback(
                        activity,
                        allowTranslation,
                        isTranslucent,
                        useFloatActionBar,
                        darkMode
                    )
                } else {
                    setLightStatusBar(activity, allowTranslation, isTranslucent)
                    val clazz: Class<*> = activity.window.javaClass
                    try {
                        val layoutParams =
                            Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                        val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                        val darkModeFlag = field.getInt(layoutParams)
                        val extraFlagField = clazz.getMethod(
                            "setExtraFlags",
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        extraFlagField.invoke(activity.window, if (darkMode) darkModeFlag else 0, darkModeFlag)
                    } catch (e: Exception) {
                        //使用系统默认保底实现
                        setDarkStatusBarFallback(
                            activity,
                            allowTranslation,
                            isTranslucent,
                            useFloatActionBar,
                            darkMode
                        )
                    }

                }
            }
            2//Flyme
            -> {
                setLightStatusBar(activity, allowTranslation, isTranslucent)
                try {
                    val lp = activity.window.attributes
                    val darkFlag = WindowManager.LayoutParams::class.java
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    val meizuFlags = WindowManager.LayoutParams::class.java
                        .getDeclaredField("meizuFlags")
                    darkFlag.isAccessible = true
                    meizuFlags.isAccessible = true
                    // The Meizu flag is a static field read with a null receiver, while meizuFlags
                    // is read from and written to this window's attributes, which are then
                    // assigned back to the window so the change applies.
                    val bit = darkFlag.getInt(null)
                    var value = meizuFlags.getInt(lp)

                    value = if (darkMode) {
                        value or bit
                    } else {
                        value and bit.inv()
                    }
                    meizuFlags.setInt(lp, value)
                    activity.window.attributes = lp
                    // On Flyme 7 and later the standard system UI flags are applied as well, after
                    // the vendor bit.
                    val flymeV7 = getFlymeVersion() >= 7
                    if (flymeV7) {
                        setDarkStatusBarFallback(
                            activity,
                            allowTranslation,
                            isTranslucent,
                            useFloatActionBar,
                            darkMode
                        )
                    }
                } catch (e: Exception) {
                    setDarkStatusBarFallback(
                        activity,
                        allowTranslation,
                        isTranslucent,
                        useFloatActionBar,
                        darkMode
                    )
                }

            }
            3//其他
            -> setDarkStatusBarFallback(
                activity,
                allowTranslation,
                isTranslucent,
                useFloatActionBar,
                darkMode
            )
        }
    }

    /**
     * 在不确定系统类型时,尝试使用系统默认提供的状态栏颜色调整功能
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @JvmStatic
    fun setDarkStatusBarFallback(
        activity: Activity, allowTranslation: Boolean,
        isTranslucent: Boolean, useFloatActionBar: Boolean, darkmode: Boolean
    ) {
        // Each assignment replaces the whole systemUiVisibility value.
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark icons, is used only from API 23 and
        // only when darkmode is set. With useFloatActionBar, both flags true keeps a stable
        // layout, both false or only isTranslucent true adds fullscreen layout, and
        // allowTranslation true with isTranslucent false changes nothing. Without it only the
        // light flag or VISIBLE is set. Exceptions are swallowed.
        try {
            if (useFloatActionBar) {
                val win = activity.window
                if (allowTranslation && isTranslucent) {
                    if (darkmode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        win.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    } else {
                        win.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }
                } else if (!allowTranslation && !isTranslucent) {
                    if (darkmode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        win.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    } else {
                        win.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }
                } else {
                    // Reached only when exactly one of the two flags is true; this returns when
                    // allowTranslation is the true one, leaving the window unchanged.
                    if (allowTranslation || !isTranslucent) {
                        return
                    }
                    if (darkmode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        win.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    } else {
                        win.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }
                }
            } else {
                val decorView = activity.window.decorView
                if (darkmode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * 尝试setSystemUIVisibility()提供的全局修改标准方法,也就是谷歌原生方式
     */
    @JvmStatic
    fun setLightStatusBar(
        activity: Activity, allowTranslation: Boolean,
        isTranslucent: Boolean
    ) {
        // Sets layout flags only, never the light-status-bar flag, and replaces any earlier bits;
        // allowTranslation true with isTranslucent false leaves the window untouched.
        // setStatusBarDarkMode adds the vendor dark-icon flag afterwards.
        if (allowTranslation && isTranslucent) {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (!allowTranslation && !isTranslucent) {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (!allowTranslation && isTranslucent) {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * 获取SD卡内任意路径图片的输入流
     */
    @JvmStatic
    fun openSdcardStream(
        context: Context,
        path: String
    ): InputStream? {
        var path = path
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return null
        }

        val sd_rootPath = Environment.getExternalStorageDirectory().path

        if (path.contains(sd_rootPath)) {
            path = path.replace(sd_rootPath, "")
        }

        val file = File("$sd_rootPath//$path")

        var input: FileInputStream? = null
        try {
            input = FileInputStream(file)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return input
    }

    @JvmStatic
    fun boundsOfPoints(points: FloatArray): RectF {
        var left = java.lang.Float.POSITIVE_INFINITY
        var top = java.lang.Float.POSITIVE_INFINITY
        var right = java.lang.Float.NEGATIVE_INFINITY
        var bottom = java.lang.Float.NEGATIVE_INFINITY
        // result starts inverted, left and top at plus infinity and right and bottom at minus
        // infinity, so the first pair sets all four edges.
        val result = RectF(left, top, right, bottom)

        var i = 1
        while (i < points.size) {

            val x = Math.round(points[i - 1] * 10) / 10.toFloat()
            val y = Math.round(points[i] * 10) / 10.toFloat()

            if (x < result.left) {
                left = x
            } else {
                left = result.left
            }
            result.left = left

            if (y < result.top) {
                top = y
            } else {
                top = result.top
            }
            result.top = top

            if (x > result.right) {
                right = x
            } else {
                right = result.right
            }
            result.right = right

            if (y > result.bottom) {
                bottom = y
            } else {
                bottom = result.bottom
            }
            result.bottom = bottom

            i += 2
        }
        result.sort()
        return result
    }

    /**
     * 缩放、翻转并旋转图片
     */
    @JvmStatic
    fun scaleAndRotate(source: Bitmap, targetWidth: Int, targetHeight: Int, h: Boolean, rotate: Int): Bitmap {
        val source_w = source.width
        val source_h = source.height
        val scaleH = targetWidth / source_w.toFloat()
        val scaleV = targetHeight / source_h.toFloat()

        val matrix = Matrix()
        if (h) {
            matrix.postScale(-scaleH, scaleV)
        } else {
            matrix.postScale(scaleH, scaleV)
        }
        matrix.postRotate(rotate.toFloat())
        val target = Bitmap.createBitmap(source, 0, 0, source_w, source_h, matrix, true)
        return target
    }

    /**
     * 在后台线程同步获取图片BITMAP，失败返回null
     */
    @JvmStatic
    fun loadBitmapSync(context: Context, url: String): Bitmap? {
        try {
            return ThreadUtils.getCachedPool().submit(Callable { fetchBitmap(context, url) }).get()
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    fun setRateDontShowAgain(context: Context) {
        DensityUtils.setPreference(
            context,
            "bcoe_rate_prefs",
            "bcoe_rate_dont_show_again",
            "1"
        )
    }

    @JvmStatic
    fun easeInOutCubic(timePo: Float, beginPos: Float, pos: Float, duration: Float): Float {
        var timePo = timePo
        val offset: Float
        timePo /= duration / 2
        offset = pos / 2;
        if (timePo < 1)
            return offset * timePo * timePo * timePo + beginPos
        timePo -= 2;
        return offset * (timePo * timePo * timePo + 2) + beginPos;
    }

    /**
     * 从asset文件夹中加载图片并返回
     */
    @JvmStatic
    fun loadAssetImage(resources: Resources, imagePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val `is` = resources.assets.open(imagePath)
            bitmap = BitmapFactory.decodeStream(`is`)
            `is`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bitmap
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T, R> tryScalarSubscribe(
        s: ObservableSource<T>, observer: Observer<in R>,
        mapper: Function<in T, out ObservableSource<out R>>
    ): Boolean {
        if (s is Callable<*>) {
            // check if s is a scalar
            val v: Any?
            try {
                v = s.call()
            } catch (ex: Throwable) {
                rethrowFatal(ex)
                EmptyDisposable.error(ex, observer)
                return true
            }

            if (v == null) {
                EmptyDisposable.complete(observer)
                return true
            }
            val r: ObservableSource<out R>
            try {
                r = ObjectHelper.requireNonNull(mapper.apply(v as T), "The mapper returned a null ObservableSource")
            } catch (ex: Throwable) {
                rethrowFatal(ex)
                EmptyDisposable.error(ex, observer)
                return true
            }

            if (r is Callable<*>) {
                val u: Any?
                try {
                    u = r.call()
                } catch (ex: Throwable) {
                    rethrowFatal(ex)
                    EmptyDisposable.error(ex, observer)
                    return true
                }

                if (u == null) {
                    EmptyDisposable.complete(observer)
                    return true
                }
                // The ScalarDisposable reaches the observer through onSubscribe before run emits
                // the value and completes, so the observer can dispose first.
                val sd = ScalarDisposable<R>(observer, u as R)
                observer.onSubscribe(sd)
                sd.run()
            } else {
                r.subscribe(observer)
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun cropCenter(bitmap: Bitmap?, width: Int, height: Int): Bitmap? {
        if (bitmap != null && !bitmap.isRecycled && width > 0 && height > 0) {
            val srcWidth = bitmap.width
            val srcHeight = bitmap.height
            val targetRatio = width.toFloat() / height
            val srcRatio = srcWidth.toFloat() / srcHeight.toFloat()
            val rect = Rect(0, 0, srcWidth, srcHeight)
            if (targetRatio > srcRatio) {
                val cropHeight = (1.0f / targetRatio * srcWidth).toInt()
                rect.top = (srcHeight - cropHeight) / 2
                rect.bottom = rect.top + cropHeight
            } else if (targetRatio < srcRatio) {
                val cropWidth = (srcHeight * targetRatio).toInt()
                rect.left = (srcWidth - cropWidth) / 2
                rect.right = rect.left + cropWidth
            }
            val result = Bitmap.createBitmap(width, height, Config.ARGB_8888)
            Canvas(result).drawBitmap(bitmap, rect, Rect(0, 0, width, height), Paint())
            return result
        }
        return bitmap
    }

    @JvmStatic
    fun <K, V> toMutableMap(map: Map<out K, V>): MutableMap<K, V> {
        return LinkedHashMap(map)
    }

    @JvmStatic
    fun isVideoMime(mimeType: String?): Boolean {
        return mimeType != null && mimeType.startsWith("video")
    }

    @JvmStatic
    fun <K, V> toSingletonMap(map: Map<out K, V>): Map<K, V> {
        val entry = map.entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }

    @JvmStatic
    fun isAndroidQOrAbove(): Boolean {
        // API level 29 is Android 10.
        return Build.VERSION.SDK_INT >= 29
    }

    @JvmStatic
    fun <T, A : Appendable> joinTo(
        iterable: Iterable<T>, buffer: A, separator: CharSequence, prefix: CharSequence,
        postfix: CharSequence, limit: Int, truncated: CharSequence, transform: ((T) -> CharSequence)?
    ): A {
        buffer.append(prefix)
        var count = 0
        for (element in iterable) {
            if (++count > 1) {
                buffer.append(separator)
            }
            if (limit >= 0 && count > limit) {
                break
            }
            appendElement(buffer, element, transform)
        }
        if (limit >= 0 && count > limit) {
            buffer.append(truncated)
        }
        buffer.append(postfix)
        return buffer
    }

    @JvmStatic
    @Throws(Exception::class)
    fun rsaEncrypt(password: String, key: String): String {
        val rsaKey = Base64.decode(key, Base64.DEFAULT)
        val pubKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(rsaKey)) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        return Base64.encodeToString(cipher.doFinal(password.toByteArray(charset("UTF-8"))), Base64.DEFAULT)
    }

    /**
     * 按掩码取默认参数拼接序列；掩码未标记时用传入的前缀、后缀与截断文本，其为空则抛出异常
     */
    @JvmStatic
    fun joinToString(
        sequence: Sequence<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
        limit: Int, truncated: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int
    ): String {
        var separatorText = separator
        var limitCount = limit
        // Bits 1, 2, 4, 8 and 16 select ", ", an empty prefix, an empty postfix, no limit and
        // "..." respectively, so mask 31 ignores every optional argument and turns a, b, c into
        // "a, b, c".
        if (mask and 1 != 0) {
            separatorText = ", "
        }
        val prefixText: String = if (mask and 2 != 0) "" else prefix?.toString() ?: throw NullPointerException("prefix")
        val postfixText: String = if (mask and 4 != 0) "" else postfix?.toString() ?: throw NullPointerException("postfix")
        if (mask and 8 != 0) {
            limitCount = -1
        }
        val truncatedText: String = if (mask and 0x10 != 0) "..." else truncated?.toString() ?: throw NullPointerException("truncated")
        val builder = StringBuilder()
        builder.append(prefixText)
        var count = 0
        for (element in sequence) {
            if (++count > 1) {
                builder.append(separatorText)
            }
            if (limitCount >= 0 && count > limitCount) {
                break
            }
            appendElement(builder, element, transform)
        }
        if (limitCount >= 0 && count > limitCount) {
            builder.append(truncatedText)
        }
        builder.append(postfixText)
        return builder.toString()
    }

    @JvmStatic
    @Throws(Exception::class)
    fun encryptByPublicKey(password: String, key: String): String {
        val rsaKey = Base64.decode(key, Base64.DEFAULT)
        val pubKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(rsaKey)) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        return Base64.encodeToString(cipher.doFinal(password.toByteArray(Charset.forName("UTF-8"))), Base64.DEFAULT)
    }

    @JvmStatic
    @Throws(Exception::class)
    fun fetchBitmap(context: Context, url: String): Bitmap {
        val target = Glide.with(context).asBitmap().load(url).submit()
        try {
            return (target.get() as Bitmap).copy(Config.ARGB_8888, true)
        } finally {
            Glide.with(context).clear(target)
        }
    }

    @JvmStatic
    fun equalsChar(first: Char, second: Char, ignoreCase: Boolean): Boolean {
        if (first == second) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        if (Character.toUpperCase(first) == Character.toUpperCase(second)) {
            return true
        }
        return Character.toLowerCase(first) == Character.toLowerCase(second)
    }

    @JvmStatic
    fun <T> singletonList(element: T): List<T> {
        return Collections.singletonList(element)
    }

    @JvmStatic
    fun <T : Any> listOfNotNull(vararg elements: T?): List<T> {
        val list = ArrayList<T>()
        for (element in elements) {
            if (element != null) {
                list.add(element)
            }
        }
        return list
    }

    @JvmStatic
    fun <T> first(list: List<T>): T {
        if (list.isEmpty()) {
            throw NoSuchElementException("List is empty.")
        }
        return list[0]
    }

    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? {
        return if (list.isEmpty()) null else list[0]
    }

    @JvmStatic
    fun positiveMod(value: Int, divisor: Int): Int {
        val remainder = value % divisor
        return if (remainder < 0) remainder + divisor else remainder
    }

    @JvmStatic
    fun centerOf(rect: RectF): FloatArray {
        return floatArrayOf(rect.centerX(), rect.centerY())
    }

    @JvmStatic
    fun positiveModLong(value: Long, divisor: Long): Long {
        val remainder = value % divisor
        return if (remainder < 0L) remainder + divisor else remainder
    }

    @JvmStatic
    fun cornersOf(rect: RectF): FloatArray {
        val corners = FloatArray(8)
        corners[0] = rect.left
        corners[1] = rect.top
        corners[2] = rect.right
        corners[3] = rect.top
        corners[4] = rect.right
        corners[5] = rect.bottom
        corners[6] = rect.left
        corners[7] = rect.bottom
        return corners
    }

    @JvmStatic
    fun reportError(error: Throwable?) {
        val e: Throwable = if (error == null) {
            NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
        } else if (!(error is OnErrorNotImplementedException || error is MissingBackpressureException
                    || error is IllegalStateException || error is NullPointerException
                    || error is IllegalArgumentException || error is CompositeException)
        ) {
            UndeliverableException(error)
        } else {
            error
        }
        e.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, e)
    }

    @JvmStatic
    fun <T> optimizeReadOnlyList(list: List<T>): List<T> {
        return when (list.size) {
            0 -> emptyList()
            1 -> singletonList(list[0])
            else -> list
        }
    }

    @JvmStatic
    fun getFlymeVersion(): Int {
        val display = Build.DISPLAY
        var version = 0
        if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
            val firstDigit = display.replace("Flyme", "").replace("OS", "").replace(" ", "").substring(0, 1)
            if (Pattern.compile("^[-\\+]?[\\d]+$").matcher(firstDigit).matches()) {
                version = Integer.valueOf(firstDigit)
            }
        }
        return version
    }

    @JvmStatic
    fun decodeBounds(stream: InputStream?): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, options)
        return options
    }

    @JvmStatic
    fun loadAssetBitmap(context: Context, imagePath: String): Bitmap? {
        val assets = context.resources.assets
        var bitmap: Bitmap? = null
        try {
            val stream = assets.open(imagePath)
            bitmap = BitmapFactory.decodeStream(stream)
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    @JvmStatic
    fun recycleBitmap(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    @JvmStatic
    fun <T> plus(collection: Collection<T>, elements: Iterable<T>): List<T> {
        if (elements is Collection) {
            val result = ArrayList<T>(elements.size + collection.size)
            result.addAll(collection)
            result.addAll(elements)
            return result
        }
        val result = ArrayList<T>(collection)
        addAll(result, elements)
        return result
    }

    @JvmStatic
    fun decodeAssetBitmap(resources: Resources, imagePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val stream = resources.assets.open(imagePath)
            bitmap = BitmapFactory.decodeStream(stream)
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    @JvmStatic
    fun trackEvent(context: Context?, eventName: String?, key: String?, value: String?) {
        try {
            if (context != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && !TextUtils.isEmpty(eventName)) {
                val params = HashMap<String, String>()
                params[key!!] = value!!
                AdAnalytics.logEvent(eventName, params)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadRawBitmap(context: Context, resId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val stream = context.resources.openRawResource(resId)
            bitmap = BitmapFactory.decodeStream(stream)
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    @JvmStatic
    fun loadRawResourceBitmap(resources: Resources, resId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val stream = resources.openRawResource(resId)
            bitmap = BitmapFactory.decodeStream(stream)
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    @JvmStatic
    fun loadExternalBitmap(context: Context, path: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val stream = openExternalStream(context, path)
            if (stream != null) {
                bitmap = BitmapFactory.decodeStream(stream)
                stream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    @JvmStatic
    @Throws(Exception::class)
    fun rotateAndResize(src: Bitmap, rotation: Int, maxSide: Int): Bitmap {
        var source = src
        var side = maxSide
        if (rotation != -1 && rotation != 0) {
            val matrix = Matrix()
            matrix.setRotate(rotation.toFloat(), source.width.toFloat(), source.height.toFloat())
            val rotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            if (rotated !== source && !source.isRecycled) {
                source.recycle()
            }
            source = rotated
        }
        var targetW = source.width
        var targetH = source.height
        if (Math.max(source.width, source.height) >= side) {
            val ratio = source.width.toFloat() / source.height
            if (ratio > 1.0f) {
                if (targetW <= side) {
                    side = targetW
                }
                targetH = (side / ratio).toInt()
                targetW = side
            } else {
                if (targetH <= side) {
                    side = targetH
                }
                targetW = (side * ratio).toInt()
                targetH = side
            }
        }
        var scaled: Bitmap
        try {
            scaled = Bitmap.createScaledBitmap(source, targetW, targetH, true)
        } catch (err: OutOfMemoryError) {
            try {
                scaled = Bitmap.createScaledBitmap(source, (targetW * 0.9f).toInt(), (targetH * 0.9f).toInt(), true)
            } catch (err2: OutOfMemoryError) {
                try {
                    scaled = Bitmap.createScaledBitmap(source, (targetW * 0.8f).toInt(), (targetH * 0.8f).toInt(), true)
                } catch (err3: OutOfMemoryError) {
                    scaled = Bitmap.createScaledBitmap(source, (targetW * 0.6f).toInt(), (targetH * 0.6f).toInt(), true)
                }
            }
        }
        val scaledWidth = scaled.width
        val scaledHeight = scaled.height
        // Width and height are logged run together without a separator, so 1000 and 749 appear as
        // "1000749".
        Log.v("t", scaledWidth.toString() + scaledHeight.toString())
        if (source !== scaled) {
            source.recycle()
        }
        return scaled
    }

    @JvmStatic
    fun recycleFilterBitmaps(filter: GPUImageFilter?, recycleSingle: Boolean) {
        if (filter?.inner is GPUImageFilterGroup) {
            for (child in (filter!!.inner as GPUImageFilterGroup).filters) {
                if (child is GPUImageTwoInputFilter) {
                    val bitmap = child.bitmap
                    if (bitmap != null && !bitmap.isRecycled) {
                        bitmap.recycle()
                        continue
                    }
                    return
                }
            }
            return
        }
        if (filter?.inner is GPUImageTwoInputFilter) {
            val bitmap = (filter!!.inner as GPUImageTwoInputFilter).bitmap
            if (recycleSingle && bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    @JvmStatic
    fun nextPowerOfTwo(value: Int): Int {
        return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
    }

    @JvmStatic
    fun imageExtension(path: String?): String {
        try {
            val lastIndexOf = path!!.lastIndexOf(".")
            if (lastIndexOf > 0) {
                val extension = path.substring(lastIndexOf)
                when (extension) {
                    ".png", ".PNG", ".jpg", ".jpeg", ".JPEG", ".WEBP", ".bmp", ".BMP", ".webp", ".gif", ".GIF" -> return extension
                }
            }
            return ".png"
        } catch (e: Exception) {
            e.printStackTrace()
            return ".png"
        }
    }

    @JvmStatic
    fun getCachePathForKey(context: Context, key: String): String {
        return getExternalCacheDir(context) + maskDataFileName(key)
    }

    /**
     * Names come from String.hashCode, with a leading "n" in place of a minus sign: -123 gives
     * "Mask_n123.data". Distinct keys such as "Aa" and "BB" share a hash and then share a file.
     * The result equals maskDataFileName for the same key.
     */
    @JvmStatic
    fun maskDataFileNameFromPath(key: String): String {
        val hashCode = key.hashCode()
        var name = "Mask_$hashCode"
        if (hashCode < 0) {
            val hashText = "" + hashCode
            name = "Mask_n" + hashText.substring(1)
        }
        return "$name.data"
    }

    @JvmStatic
    fun maskRectFileName(key: String): String {
        val hashCode = key.hashCode()
        var name = "Mask_$hashCode"
        if (hashCode < 0) {
            val hashText = "" + hashCode
            name = "Mask_n" + hashText.substring(1)
        }
        return "$name.rect"
    }

    /**
     * Context that storeMaskKey writes cachedBitmap with; storeMask sets it.
     */
    @JvmField
    var maskContext: Context? = null

    @JvmStatic
    fun storeMask(context: Context) {
        maskContext = context.applicationContext
    }

    /**
     * Saves cachedBitmap as a PNG at getCachePathForKey(key), where the editors look for the mask
     * of the image at key. Does nothing before storeMask or without a live cachedBitmap.
     */
    @JvmStatic
    fun storeMaskKey(key: String) {
        val context = maskContext ?: return
        val bitmap = cachedBitmap ?: return
        if (bitmap.isRecycled) {
            return
        }
        try {
            val file = File(getCachePathForKey(context, key))
            // mkdirs creates the app_name/Cache folders on first use; use closes the stream even
            // when compress throws, and PNG ignores the quality value.
            file.parentFile?.mkdirs()
            java.io.FileOutputStream(file).use { bitmap.compress(CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun maskDataFileName(key: String): String {
        val hashCode = key.hashCode()
        var name = "Mask_$hashCode"
        if (hashCode < 0) {
            val hashText = "" + hashCode
            name = "Mask_n" + hashText.substring(1)
        }
        return "$name.data"
    }

    @JvmStatic
    fun readExifOrientation(context: Context, uri: Uri): Int {
        val cursor: Cursor?
        try {
            cursor = context.contentResolver.query(uri, arrayOf("orientation"), null, null, null)
        } catch (e: SQLiteException) {
            return -1
        }
        if (cursor == null) {
            return -1
        }
        val orientation: Int
        try {
            orientation = if (cursor.moveToFirst()) cursor.getInt(0) else -1
        } catch (e: Throwable) {
            cursor.close()
            throw e
        }
        cursor.close()
        return orientation
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun segment(byteString: SegmentedByteString, pos: Int): Int {
        val directory = byteString.directory
        val key = pos + 1
        val size = byteString.segments.size
        var low = 0
        var high = size - 1
        var index: Int
        // 在分段目录中二分查找
        while (true) {
            if (low <= high) {
                index = (low + high) ushr 1
                val midValue = directory[index]
                if (midValue < key) {
                    low = index + 1
                    continue
                }
                if (midValue > key) {
                    high = index - 1
                    continue
                }
            } else {
                // -low - 1 encodes the insertion point as a negative value, which the return
                // undoes with inv(): low 1 gives -2 and then 1.
                index = -low - 1
            }
            return if (index < 0) index.inv() else index
        }
    }
    @JvmStatic
    fun <T> addAll(collection: MutableCollection<in T>, elements: Iterable<T>): Boolean {
        if (elements is Collection) {
            return collection.addAll(elements)
        }
        var changed = false
        for (element in elements) {
            if (collection.add(element)) {
                changed = true
            }
        }
        return changed
    }

    @JvmStatic
    fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
        var last = end
        if (step > 0) {
            if (start < last) {
                last -= positiveMod(positiveMod(last, step) - positiveMod(start, step), step)
            }
        } else {
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            if (start > last) {
                val negativeStep = -step
                last += positiveMod(positiveMod(start, negativeStep) - positiveMod(last, negativeStep), negativeStep)
            }
        }
        return last
    }

    @JvmStatic
    fun applyStatusBarOffset(view: View) {
        view.tag = "TAG_OFFSET"
        val tag = view.getTag(-123)
        // A non-null keyed tag means the offset was already applied to this view.
        if (tag != null && tag as Boolean) {
            return
        }
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val leftMargin = layoutParams.leftMargin
            val topMargin = layoutParams.topMargin
            layoutParams.setMargins(leftMargin, getStatusBarHeight() + topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
        } else if (layoutParams is ConstraintLayout.LayoutParams) {
            val topMargin = layoutParams.topMargin
            layoutParams.topMargin = getStatusBarHeight() + topMargin
        }
        view.setTag(-123, java.lang.Boolean.TRUE)
    }

    @JvmStatic
    fun getShowInterval(context: Context): Long {
        val value = DensityUtils.getPreference(context, "bcoe_rate_prefs", "bcoe_show_interval")
        if (!TextUtils.isEmpty(value)) {
            try {
                return java.lang.Long.parseLong(value)
            } catch (e: Exception) {
            }
        } else {
            DensityUtils.setPreference(context, "bcoe_rate_prefs", "bcoe_show_interval", "0")
        }
        return 0L
    }

    @JvmStatic
    fun addSuppressed(throwable: Throwable, exception: Throwable) {
        if (throwable !== exception) {
            throwable.addSuppressed(exception)
        }
    }

    @JvmStatic
    fun getTotalShowCount(context: Context): Long {
        val value = DensityUtils.getPreference(context, "bcoe_rate_prefs", "bcoe_total_show")
        if (!TextUtils.isEmpty(value)) {
            try {
                return java.lang.Long.parseLong(value)
            } catch (e: Exception) {
            }
        } else {
            DensityUtils.setPreference(context, "bcoe_rate_prefs", "bcoe_total_show", "0")
        }
        return 0L
    }

    @JvmStatic
    fun <T> appendElement(appendable: Appendable, element: T, transform: ((T) -> CharSequence)?) {
        if (transform != null) {
            appendable.append(transform(element))
        } else if (element == null || element is CharSequence) {
            appendable.append(element as CharSequence?)
        } else if (element is Char) {
            appendable.append(element)
        } else {
            appendable.append(element.toString())
        }
    }

    @JvmStatic
    fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun updateShowInterval(context: Context, reset: Boolean) {
        if (reset) {
            DensityUtils.setPreference(context, "bcoe_rate_prefs", "bcoe_show_interval", "0")
        } else {
            DensityUtils.setPreference(context, "bcoe_rate_prefs", "bcoe_show_interval", "" + (getShowInterval(context) + 1L))
        }
    }

    @JvmStatic
    fun startCropTask(context: Context, uri: Uri, size: Int, callback: BitmapCallback) {
        if (ImageLoadTask.instance == null) {
            ImageLoadTask.instance = ImageLoadTask()
        }
        val loader = ImageLoadTask.instance
        val executor = loader.executor
        if (executor != null) {
            executor.shutdown()
            loader.context = null
        }
        loader.executor = Executors.newFixedThreadPool(1)
        val current = ImageLoadTask.instance
        current.context = context
        current.uri = uri
        current.targetSize = size
        current.sourceType = 1
        current.setOnBitmapCropListener(ForwardingBitmapCallback(callback))
        current.executor.submit(ImageDecodeRunnable(current))
    }

    @JvmStatic
    fun openExternalStream(context: Context, path: String): InputStream? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return null
        }
        val rootPath = Environment.getExternalStorageDirectory().path
        val relativePath = if (path.contains(rootPath)) path.replace(rootPath, "") else path
        val file = File("$rootPath//$relativePath")
        try {
            return FileInputStream(file)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int): View {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val systemUiVisibility = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = systemUiVisibility or 0x500
        window.statusBarColor = 0
        val contentWindow = activity.window
        val group = contentWindow.findViewById<ViewGroup>(android.R.id.content)!!
        val existing = group.findViewWithTag<View>("TAG_STATUS_BAR")
        if (existing != null) {
            if (existing.visibility == View.GONE) {
                existing.visibility = View.VISIBLE
            }
            existing.setBackgroundColor(color)
            return existing
        }
        val view = View(contentWindow.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight())
        view.setBackgroundColor(color)
        view.tag = "TAG_STATUS_BAR"
        group.addView(view)
        return view
    }

    @JvmStatic
    fun runFilterAsync(bitmap: Bitmap, filter: GPUImageFilter, listener: FilterCallback) {
        val task = BitmapFilterTask()
        task.bitmap = bitmap
        task.filter = filter
        task.listener = listener
        val executor = Executors.newFixedThreadPool(1)
        task.executeOnExecutor(executor)
        executor.shutdown()
    }

    @JvmStatic
    fun single(chars: CharArray): Char {
        val length = chars.size
        if (length == 0) {
            throw NoSuchElementException("Array is empty.")
        }
        if (length != 1) {
            throw IllegalArgumentException("Array has more than one element.")
        }
        return chars[0]
    }

    @JvmStatic
    fun decodeResourceBounds(resources: Resources, resId: Int): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        val bitmap = BitmapFactory.decodeResource(resources, resId, options)
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        return options
    }

    @JvmStatic
    fun getStatusBarHeightCompat(): Int {
        val context = Utils.getApp()
        var height = 0
        try {
            val identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                val appSize = context.resources.getDimensionPixelSize(identifier)
                val systemSize = Resources.getSystem().getDimensionPixelSize(identifier)
                if (systemSize >= appSize) {
                    height = systemSize
                } else {
                    // 按系统与应用密度之比换算后四舍五入
                    val density = context.resources.displayMetrics.density
                    val scaled = appSize * Resources.getSystem().displayMetrics.density / density
                    height = (if (scaled >= 0.0f) scaled + 0.5f else scaled - 0.5f).toInt()
                }
            }
        } catch (e: Resources.NotFoundException) {
        }
        return height
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun sink(file: File, append: Boolean, mask: Int, marker: Any?): Sink {
        // Bit 1 of mask forces overwrite by opening with append false; otherwise append is used as
        // passed. Throws FileNotFoundException when the file can't be opened.
        return file.sink(if (mask and 1 != 0) false else append)
    }

    @JvmStatic
    fun bufferSink(sink: Sink): BufferedSink {
        return sink.buffer()
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Utils.getApp().resources
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
    }

    @JvmStatic
    fun scaledSpToPx(context: Context, spValue: Float): Int {
        return (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    @JvmStatic
    fun bufferSource(source: Source): BufferedSource {
        return source.buffer()
    }

    @JvmStatic
    fun getStickerManager(context: Context, mode: DMStickerModeManager.StickerMode): StickerManager? {
        val applicationContext = context.applicationContext
        if (mode == DMStickerModeManager.StickerMode.STICKERALL) {
            val manager = stickerManagerAll
            if (manager == null || manager.count <= 0) {
                stickerManagerAll = StickerManager(applicationContext, mode)
            }
            return stickerManagerAll
        }
        if (mode == DMStickerModeManager.StickerMode.STICKER1) {
            val manager = stickerManager1
            if (manager == null || manager.count <= 0) {
                stickerManager1 = StickerManager(applicationContext, mode)
            }
            return stickerManager1
        }
        if (mode == DMStickerModeManager.StickerMode.STICKER2) {
            val manager = stickerManager2
            if (manager == null || manager.count <= 0) {
                stickerManager2 = StickerManager(applicationContext, mode)
            }
            return stickerManager2
        }
        if (mode == DMStickerModeManager.StickerMode.STICKER7) {
            val manager = stickerManager7
            if (manager == null || manager.count <= 0) {
                stickerManager7 = StickerManager(applicationContext, mode)
            }
            return stickerManager7
        }
        if (mode == DMStickerModeManager.StickerMode.ONLINE) {
            val manager = stickerManagerOnline
            if (manager == null || manager.count <= 0) {
                stickerManagerOnline = StickerManager(applicationContext, mode)
            }
            return stickerManagerOnline
        }
        return null
    }

    @JvmStatic
    fun rethrowFatal(error: Throwable) {
        if (error is VirtualMachineError) {
            throw error
        }
        if (error is ThreadDeath) {
            throw error
        }
        if (error is LinkageError) {
            throw error
        }
    }

    @JvmStatic
    fun getTmpDirPath(): String {
        val file = File(Environment.getExternalStorageDirectory().path + "/.tmpb/")
        if (!file.exists()) {
            file.mkdir()
        }
        return file.absolutePath
    }

    @JvmStatic
    fun getOnlineStickerManager(context: Context, mode: DMStickerModeManager.StickerMode, group: StickerItem): StickerManager? {
        val applicationContext = context.applicationContext
        if (mode == DMStickerModeManager.StickerMode.STICKERALL) {
            val manager = stickerManagerAll
            if (manager == null || manager.count <= 0) {
                stickerManagerAll = StickerManager(applicationContext, mode)
            }
            return stickerManagerAll
        }
        if (mode == DMStickerModeManager.StickerMode.STICKER1) {
            val manager = stickerManager1
            if (manager == null || manager.count <= 0) {
                stickerManager1 = StickerManager(applicationContext, mode)
            }
            return stickerManager1
        }
        if (mode == DMStickerModeManager.StickerMode.STICKER2) {
            val manager = stickerManager2
            if (manager == null || manager.count <= 0) {
                stickerManager2 = StickerManager(applicationContext, mode)
            }
            return stickerManager2
        }
        if (mode == DMStickerModeManager.StickerMode.STICKER7) {
            val manager = stickerManager7
            if (manager == null || manager.count <= 0) {
                stickerManager7 = StickerManager(applicationContext, mode)
            }
            return stickerManager7
        }
        if (mode == DMStickerModeManager.StickerMode.ONLINE) {
            val manager = StickerManager(applicationContext, mode)
            onlineStickerManager = manager
            var index = 0
            // 为在线分组生成每个贴纸项，图标名从1开始编号
            while (index < group.stickerCount) {
                val items = manager.items
                val name = group.name + index
                val iconPrefix = group.iconPrefix
                // index is incremented between building the name and the icon file name, which is
                // why names count from 0 and icons from 1.
                index++
                val iconFileName = iconPrefix + index + ".png"
                val groupName = group.name
                val flag = group.flag
                val item = StickerItem()
                item.setContext(manager.context)
                item.setName(name)
                item.setIconFileName(iconFileName)
                item.setIconType(DMWBRes.LocationType.ONLINE)
                item.flag = flag
                item.groupName = groupName
                item.locationType = DMWBRes.LocationType.ONLINE
                items.add(item)
            }
            return onlineStickerManager
        }
        return null
    }

    @JvmStatic
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    @JvmStatic
    fun requireScheduler(callable: Callable<Scheduler>): Scheduler {
        try {
            val scheduler = callable.call()
            ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null")
            return scheduler
        } catch (e: Throwable) {
            throw ExceptionHelper.wrapOrThrow(e)
        }
    }

    @JvmStatic
    fun stickerModeOf(name: String): DMStickerModeManager.StickerMode {
        return when (name) {
            "emoji" -> DMStickerModeManager.StickerMode.STICKER1
            "heart" -> DMStickerModeManager.StickerMode.STICKER2
            "Face U" -> DMStickerModeManager.StickerMode.STICKER7
            else -> DMStickerModeManager.StickerMode.ONLINE
        }
    }

    @JvmStatic
    fun <T, C : MutableCollection<in T>> toCollection(iterable: Iterable<T>, destination: C): C {
        for (element in iterable) {
            destination.add(element)
        }
        return destination
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    @JvmStatic
    fun getSystemProperty(name: String): String? {
        var reader: BufferedReader? = null
        val line: String?
        try {
            val process = Runtime.getRuntime().exec("getprop $name")
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            line = reader.readLine()
            reader.close()
        } catch (e: IOException) {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e2: IOException) {
                }
            }
            return null
        } catch (e: Throwable) {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e2: IOException) {
                }
            }
            throw e
        }
        try {
            reader?.close()
        } catch (e: IOException) {
        }
        return line
    }

    @JvmStatic
    fun toHexString(value: Byte): String {
        val result = CharArray(2)
        val digits: CharArray = "0123456789abcdef".toCharArray()
        result[0] = digits[value.toInt() shr 4 and 0xf]
        result[1] = digits[value.toInt() and 0xf]
        return String(result)
    }

    @JvmStatic
    fun checkRadix(radix: Int): Int {
        if (2 > radix || 36 < radix) {
            throw IllegalArgumentException("radix " + radix + " was not in valid range " + IntRange(2, 36))
        }
        return radix
    }

    @JvmStatic
    fun getDataPath(context: Context, uri: Uri): String? {
        val projection = arrayOf("_data")
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        val path = if (cursor != null && cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow("_data")) else ""
        cursor?.close()
        return path
    }

    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> {
        if (iterable is Collection) {
            return when (iterable.size) {
                0 -> emptyList()
                1 -> singletonList(if (iterable is List) iterable[0] else iterable.iterator().next())
                else -> toMutableList(iterable)
            }
        }
        val list = ArrayList<T>()
        toCollection(iterable, list)
        return optimizeReadOnlyList(list)
    }

    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable != null) {
            if (cause == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    addSuppressed(cause, closeException)
                }
            }
        }
    }

    @JvmStatic
    fun <T> arrayToList(array: Array<out T>): List<T> {
        return when (array.size) {
            0 -> emptyList()
            1 -> singletonList(array[0])
            else -> ArrayList(array.asList())
        }
    }

    @JvmStatic
    fun <T> collectionSizeOrDefault(iterable: Iterable<T>, default: Int): Int {
        return if (iterable is Collection<*>) iterable.size else default
    }

    @JvmStatic
    fun hasMainLooper(): Boolean {
        var result = false
        try {
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null) {
                result = true
            }
        } catch (e: ClassNotFoundException) {
        } catch (e: NoSuchMethodException) {
        } catch (e: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
        }
        return result
    }

    @JvmStatic
    fun <K, V, M : MutableMap<in K, in V>> toMap(pairs: Iterable<Pair<K, V>>, destination: M): M {
        for (pair in pairs) {
            destination.put(pair.component1(), pair.component2())
        }
        return destination
    }

    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    @JvmStatic
    fun isContentUri(uri: String?): Boolean {
        if (TextUtils.isEmpty(uri)) {
            return false
        }
        return uri!!.startsWith("content://")
    }

    @JvmStatic
    fun <T> toMutableList(collection: Collection<T>): MutableList<T> {
        return ArrayList(collection)
    }

    @JvmStatic
    fun exifRotationDegrees(orientation: Int): Float {
        if (orientation == 6) {
            return 90.0f
        }
        if (orientation == 3) {
            return 180.0f
        }
        if (orientation == 8) {
            return 270.0f
        }
        return 0.0f
    }

    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int {
        var capacity = expectedSize
        if (capacity >= 0) {
            capacity = if (capacity < 3) {
                capacity + 1
            } else if (capacity < 1073741824) {
                (capacity / 0.75f + 1.0f).toInt()
            } else {
                Int.MAX_VALUE
            }
        }
        return capacity
    }
}
