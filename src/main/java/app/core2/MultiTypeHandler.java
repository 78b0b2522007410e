/*
 * Bundles several unrelated roles into one class, each selected by the kind code its constructor
 * sets and served by the three untyped slots extra, primary and secondary. Kind 10 collects raw
 * bytes and decodes them with a switchable charset. Kind 6 answers image type, orientation and
 * bitmap decoding from a pooled stream. Kind 9 chooses a media extractor by sniffing. The kind 0,
 * 1 and 4 constructors prepare a Room record insert, a last-known-location lookup and lifecycle
 * event posting. The remaining methods act as callbacks that forward results for surfaces, media
 * sizes and device renaming.
 */
package app.core2;

import imagepool.ParserPool;

import app.bluetooth.upgrade.ValueCallback;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.o0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.core.CallbackHolder;
import app.core.LifecycleRunnable;

import app.work.ModelAdapter;
import app.work.SystemIdInfoInsertAdapter;

import app.device.DeviceManager;
import app.device.DeviceManager2;

import callback.ResultCallback;

import com.bumptech.glide.load.ImageHeaderParser;
import com.garnelix.audio.data.DeviceInfo;
import com.google.android.material.textfield.e_2;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.ai.database.FeatureAiDatabase;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.lib.util.LogUtil;

import datasource.ActivityHolder;
import datasource.ExtractorInput;

import loading.ReadException;

import imagestream.ImageTypeSource;
import imagestream.StreamReader;

import platform.DebugFlags;

import concurrent.Completer;

import animation.ModelEntry;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import picker.MediaSize;

import model.AppHolder;

import media.flv.FlvFormatException;

import java.io.InputStream;

import viewbinding.ViewBinding;

import parsing.ParseException;

import playback.ExtractorException;

import codec.UnsupportedCharsetException;

import app.storage.CursorQueryUtil;
import camera.RequestCancelledException;
import camera.SurfaceResult;

import text.charset.CharsetCode;

import pipeline.Dispatcher;
import pipeline.Task;

import com.google.android.exoplayer2.util.Assertions;

import futures.DecodeSource;

import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorFactory;
import extractor.ExtractorOutput;
import extractor.SeekMap;

import util.StringUtil2;

public final class MultiTypeHandler implements DecodeSource, ImageTypeSource, ViewBinding, OnRcspActionCallback, ResultCallback {
   public static MultiTypeHandler instance;
   // selects which of the merged roles this instance plays
   public final int kind;
   /**
    * Each kind stores different types in these slots, and every method casts them to what its own
    * kind's constructor stored, so calling a method meant for another kind throws
    * ClassCastException.
    */
   public Object extra;
   public Object primary;
   public Object secondary;

   public MultiTypeHandler(Object extra, Object primary, Object secondary, int kind) {
      this.kind = kind;
      this.extra = extra;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Takes the same slots in a different order; the trailing int is never read and only separates
    * this signature from the first constructor.
    */
   public MultiTypeHandler(Object primary, Object secondary, Object extra, int kind, int unused) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
      this.extra = extra;
   }

   /**
    * Kind 5: for each holder, primary gets a ModelEntry from its content elements and secondary
    * gets its value source's current value, so index i in both lists matches holders.get(i).
    */
   public MultiTypeHandler(List holders) {
      this.kind = 5;
      this.extra = holders;
      this.primary = new ArrayList(holders.size());
      this.secondary = new ArrayList(holders.size());

      for(int i = 0; i < holders.size(); ++i) {
         ((List)this.primary).add(new ModelEntry((List)((AppHolder)holders.get(i)).content.elements));
         ((List)this.secondary).add(((AppHolder)holders.get(i)).valueSource.value());
      }

   }

   /**
    * Kind 6: the pool and parser list are null-checked before being stored, and primary wraps the
    * session stream with the pool so the type, orientation and decode methods can reach its
    * reader.
    */
   public MultiTypeHandler(ParserPool pool, InputStream session, List parsers) {
      this.kind = 6;
      CursorQueryUtil.requireNonNull(pool);
      this.secondary = pool;
      CursorQueryUtil.requireNonNull(parsers);
      this.extra = parsers;
      this.primary = new com.bumptech.glide.load.data.n_2(session, pool);
   }

   /**
    * Kind 0: insertRecord uses secondary as the insertion adapter; both adapters are handed this
    * handler and the database.
    */
   public MultiTypeHandler(FeatureAiDatabase database) {
      this.kind = 0;
      this.primary = database;
      this.secondary = new SystemIdInfoInsertAdapter(this, database, 10);
      this.extra = new ModelAdapter(this, database, 2);
   }

   /**
    * Kind 10: primary holds pending bytes as chars 0 to 255, secondary holds decoded text and
    * stays null until the first flush, and extra is the charset, starting as ISO-8859-1.
    */
   public MultiTypeHandler() {
      this.kind = 10;
      this.extra = StandardCharsets.ISO_8859_1;
      this.primary = new StringBuilder();
   }

   /**
    * The capacity only presizes the pending byte buffer.
    */
   public MultiTypeHandler(int capacity) {
      this.kind = 10;
      this.extra = StandardCharsets.ISO_8859_1;
      this.primary = new StringBuilder(capacity);
   }

   /**
    * Kind 9: secondary stays null until extractFrom picks an extractor, and extra holds the latest
    * input, whose seek map is not set here.
    */
   public MultiTypeHandler(ExtractorFactory factory) {
      this.kind = 9;
      this.primary = factory;
   }

   public MultiTypeHandler(Context context, LocationManager locationManager) {
      this.kind = 1;
      this.extra = new o0_2();
      this.primary = context;
      this.secondary = locationManager;
   }

   /**
    * Kind 4: the no-argument Handler binds to the calling thread's Looper, which is where
    * observeLifecycle posts events.
    */
   public MultiTypeHandler(LifecycleOwner provider) {
      this.kind = 4;
      e_2.k(provider, "provider");
      this.primary = new LifecycleRegistry(provider);
      this.secondary = new Handler();
   }

   public final void appendByte(char value) {
      ((StringBuilder)this.primary).append((char)(value & 255));
   }

   // moves pending bytes into the decoded result using the current charset
   public final void flushBuffer() {
      // With ISO-8859-1 the pending chars already are the text, so they are moved without
      // conversion; when no result exists yet the pending builder itself becomes the result,
      // avoiding a copy.
      if (((Charset)this.extra).equals(StandardCharsets.ISO_8859_1)) {
         if (((StringBuilder)this.primary).length() > 0) {
            if ((StringBuilder)this.secondary == null) {
               this.secondary = (StringBuilder)this.primary;
               this.primary = new StringBuilder();
            } else {
               ((StringBuilder)this.secondary).append((StringBuilder)this.primary);
               this.primary = new StringBuilder();
            }
         }
      } else if (((StringBuilder)this.primary).length() > 0) {
         // Otherwise the chars are turned back into their exact byte values and decoded with the
         // chosen charset; for example pending 0xC3 0xA9 under UTF-8 yields "é".
         byte[] bytes = ((StringBuilder)this.primary).toString().getBytes(StandardCharsets.ISO_8859_1);
         this.primary = new StringBuilder();
         if ((StringBuilder)this.secondary == null) {
            this.secondary = new StringBuilder(new String(bytes, (Charset)this.extra));
         } else {
            ((StringBuilder)this.secondary).append(new String(bytes, (Charset)this.extra));
         }
      }

   }

   /**
    * Kind 2 completes primary with result code 0 and the stored surface; any other kind clears the
    * holder's listener.
    */
   public final void releaseSurface() {
      switch(this.kind) {
      case 2:
         ((Completer)this.primary).set(new SurfaceResult(0, (Surface)this.secondary));
         break;
      default:
         ((CallbackHolder)this.extra).listener = null;
      }

   }

   /**
    * Flushing first makes bytes collected so far decode with the old charset rather than the new
    * one; an unknown id throws and leaves the charset unchanged.
    */
   public final void setCharset(int id) throws UnsupportedCharsetException {
      this.flushBuffer();
      CharsetCode code = CharsetCode.fromId(id);
      if (code == null) {
         throw UnsupportedCharsetException.create();
      } else {
         // The charset is looked up by the enum constant's name.
         this.extra = Charset.forName(code.name());
      }
   }

   @Override
   public final Bitmap decode(BitmapFactory.Options options) {
      // The reader is reset before every read, so decode, getImageType and getOrientation each
      // start from the same point whatever earlier calls consumed.
      StreamReader reader = (StreamReader)((com.bumptech.glide.load.data.n_2)this.primary).b;
      reader.reset();
      return BitmapFactory.decodeStream(reader, null, options);
   }

   public final long getDuration() {
      // Returns -1 while no seek map is stored in extra.
      return this.extra != null ? ((SeekMap)this.extra).getDurationUs() : -1L;
   }

   @Override
   public final ImageHeaderParser.ImageType getImageType() throws IOException {
      List parsers = (List)this.extra;
      StreamReader reader = (StreamReader)((com.bumptech.glide.load.data.n_2)this.primary).b;
      reader.reset();
      return com.bumptech.glide.d_2.Q((ParserPool)this.secondary, reader, parsers);
   }

   @Override
   public final int getOrientation() throws IOException {
      List parsers = (List)this.extra;
      StreamReader reader = (StreamReader)((com.bumptech.glide.load.data.n_2)this.primary).b;
      reader.reset();
      return com.bumptech.glide.d_2.L((ParserPool)this.secondary, reader, parsers);
   }

   @Override
   public final View getRoot() {
      View view;
      // Kind 7 keeps a LinearLayout as its root; any other kind keeps a ConstraintLayout.
      switch(this.kind) {
      case 7:
         view = (View)(LinearLayout)this.primary;
         break;
      default:
         view = (View)(ConstraintLayout)this.primary;
      }

      return view;
   }

   @Override
   public final void markEnd() {
      StreamReader reader = (StreamReader)((com.bumptech.glide.load.data.n_2)this.primary).b;
      synchronized(reader) {
         // Moving the position to the data length under the reader's monitor leaves no bytes to
         // read.
         reader.position = reader.data.length;
      }
   }

   public final void observeLifecycle(Lifecycle.Event event) {
      // The previously stored runnable is run synchronously before the new one is built; the new
      // one is then posted at the front of the queue, ahead of other pending messages.
      LifecycleRunnable previous = (LifecycleRunnable)this.extra;
      if (previous != null) {
         previous.run();
      }

      LifecycleRunnable runnable = new LifecycleRunnable((LifecycleRegistry)this.primary, event);
      this.extra = runnable;
      ((Handler)this.secondary).postAtFrontOfQueue(runnable);
   }

   @Override
   public final void onError(BluetoothDevice device, BaseError error) {
      ((ValueCallback)this.primary).onValue(Boolean.FALSE);
   }

   @Override
   public final void onFailure(Throwable failure) {
      // Kind 2 builds a message describing the failure, passes it to checkState with whether the
      // failure is a cancellation, then completes with code 1. Other kinds clear the listener,
      // dispatch each queued task in list order and empty the list so no task is dispatched twice.
      switch(this.kind) {
      case 2:
         boolean cancelled = failure instanceof RequestCancelledException;
         StringBuilder message = new StringBuilder("Camera surface session should only fail with request cancellation. Instead failed due to:\n");
         message.append(failure);
         com.bumptech.glide.d_2.checkState(message.toString(), cancelled);
         ((Completer)this.primary).set(new SurfaceResult(1, (Surface)this.secondary));
         break;
      default:
         ((CallbackHolder)this.extra).listener = null;
         if (!((List)this.primary).isEmpty()) {
            Iterator iterator = ((List)this.primary).iterator();

            while(iterator.hasNext()) {
               ((Dispatcher)this.secondary).dispatch((Task)iterator.next());
            }

            ((List)this.primary).clear();
         }
      }

   }

   @Override
   public final void onResult(Object result) {
      // Only positive values replace the media's stored dimensions, so a result of 0 x 720 on
      // media stored at 1280 x 0 leaves width 1280 and the callback receives {1280, 720}.
      MediaSize size = (MediaSize)result;
      if (size.width > 0) {
         ((LocalMedia)this.primary).s = size.width;
      }

      if (size.height > 0) {
         ((LocalMedia)this.primary).t = size.height;
      }

      if ((ResultCallback)this.secondary != null) {
         ResultCallback callback = (ResultCallback)this.secondary;
         int[] dimensions = new int[]{((LocalMedia)this.primary).s, ((LocalMedia)this.primary).t};
         callback.onResult(dimensions);
      }

   }

   @Override
   public final void onSuccess(BluetoothDevice device, Object result) {
      // After logging and reporting true, the stored name in secondary is applied to the current
      // device's MAC; nothing is renamed when no device is current.
      StringBuilder message = new StringBuilder("configDeviceName onSuccess = ");
      message.append((Integer)result);
      LogUtil.info("DeviceModelJLImpl", message.toString());
      ((ValueCallback)this.primary).onValue(Boolean.TRUE);
      DeviceManager2 manager = DeviceManager.instance;
      DeviceInfo info = manager.getCurrentDevice();
      if (info != null) {
         manager.renameDevice(info.getMac(), (String)this.secondary);
      }

   }

   @Override
   public final void onSuccess(Object result) {
      // Every kind delegates to releaseSurface, which picks its behaviour by kind.
      switch(this.kind) {
      case 2:
         result = (Void)result;
         this.releaseSurface();
         break;
      default:
         result = (Void)result;
         this.releaseSurface();
      }

   }

   @Override
   public final String toString() {
      String text;
      switch(this.kind) {
      // Flushes first so pending bytes appear in the text; this changes state, and the result is
      // empty when nothing was ever collected.
      case 10:
         this.flushBuffer();
         if ((StringBuilder)this.secondary == null) {
            text = "";
         } else {
            text = ((StringBuilder)this.secondary).toString();
         }
         break;
      case 13:
         StringBuilder builder = new StringBuilder("ThirdUserInfo{openId='");
         builder.append((String)this.primary);
         builder.append("', nickName='");
         builder.append((String)this.secondary);
         builder.append("', iconUrl='");
         text = StringUtil2.finish(builder, (String)this.extra, "'}");
         break;
      default:
         text = super.toString();
      }

      return text;
   }

   /**
    * A new input is stored on every call, but the extractor is chosen once; later calls return
    * before init, so init runs only when the extractor is first selected.
    */
   public final void extractFrom(ExtractorInput reader, Uri uri, Map headers, long position, long length, ExtractorOutput output) throws ActivityHolder, ReadException, InterruptedIOException, ParseException, ExtractorException {
      DefaultExtractorInput input = new DefaultExtractorInput(reader, position, length);
      this.extra = input;
      if (this.secondary != null) {
         return;
      }

      Extractor[] extractors = ((ExtractorFactory)this.primary).createExtractors(uri, headers);
      // A single candidate is used without sniffing.
      if (extractors.length == 1) {
         this.secondary = extractors[0];
      } else {
         // let each extractor sniff the stream until one recognizes it
         for(Extractor candidate : extractors) {
            boolean sniffed;
            try {
               // Running out of data while sniffing counts as not recognising the stream.
               sniffed = candidate.sniff(input);
            } catch (EOFException e) {
               sniffed = false;
            } catch (Throwable e) {
               // Before rethrowing, checks that the read position has not moved past the start and
               // clears the peek offset.
               Assertions.checkState(this.secondary != null || input.position == position);
               input.peekOffset = 0;
               throw e;
            }

            if (sniffed) {
               this.secondary = candidate;
               // Clearing the peek offset makes the chosen extractor read from the real position
               // rather than after the sniffed bytes.
               input.peekOffset = 0;
               break;
            }

            Assertions.checkState(this.secondary != null || input.position == position);
            // Each rejected candidate must leave the read position untouched, and the peek offset
            // is cleared so the next candidate sniffs from the start.
            input.peekOffset = 0;
         }

         if (this.secondary == null) {
            int enabledFlag = DebugFlags.enabled;
            StringBuilder names = new StringBuilder();

            // Lists simple class names separated by commas, for example "FlvExtractor,
            // Mp4Extractor", in the error message.
            for(int i = 0; i < extractors.length; ++i) {
               names.append(extractors[i].getClass().getSimpleName());
               if (i < extractors.length - 1) {
                  names.append(", ");
               }
            }

            String nameList = names.toString();
            int capacity = StringUtil2.capacityFor(nameList, 58);
            String message = new StringBuilder(capacity).append("None of the available extractors (").append(nameList).append(") could read the stream.").toString();
            uri.getClass();
            throw new FlvFormatException(message);
         }
      }

      ((Extractor)this.secondary).init(output);
   }

   /**
    * Refuses to run inside a suspending transaction, then wraps the insert in a transaction;
    * endTransaction in finally commits only after setTransactionSuccessful, so an insert failure
    * rolls back before the exception propagates. Returns the new row id.
    */
   public final long insertRecord(RecordInfoEntity entity) {
      ((androidx.room.RoomDatabase)this.primary).assertNotSuspendingTransaction();
      ((androidx.room.RoomDatabase)this.primary).beginTransaction();

      long id;
      try {
         id = ((androidx.room.EntityInsertionAdapter)this.secondary).insertAndReturnId(entity);
         ((androidx.room.RoomDatabase)this.primary).setTransactionSuccessful();
      } finally {
         ((androidx.room.RoomDatabase)this.primary).endTransaction();
      }

      return id;
   }

   /**
    * Returns null when the provider is disabled or any exception occurs, for example a
    * SecurityException without location permission; exceptions are logged at debug level only.
    */
   public final Location findLastKnownLocation(String provider) {
      try {
         if (((LocationManager)this.secondary).isProviderEnabled(provider)) {
            Location location = ((LocationManager)this.secondary).getLastKnownLocation(provider);
            return location;
         }
      } catch (Exception e) {
         Log.d("TwilightManager", "Failed to get last known location", e);
      }

      return null;
   }
}
