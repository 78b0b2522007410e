/*
 * Creates a MediaCodec by the name held in a configuration object, configures and starts it, and
 * returns it wrapped in a CodecSession. If any step fails, it releases the codec and rethrows the
 * error. Each step is bracketed by ColumnIndexUtil.beginSection and endSection calls labelled with
 * that step's name. The class also implements many interfaces through fixed integer getters, a
 * long identity, an error hook for code 2004, and y(). y() builds an empty collection chosen by
 * the kind field, which only the constructors set.
 */
package codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.appcompat.widget.s_2;

import app.core.DelayedTask;

import com.blankj.utilcode.util.o_2;
import com.google.gson.internal.m_2;

import http.HttpCallback;
import listener.ListenerRegistry;
import mediacodec.AiImageUnderstandingSession;
import mediacodec.CodecConfig;
import mediacodec.CodecSession;
import mediacodec.SessionFactory;
import result.ResultHandler;
import source.ItemSource;
import util.ColumnIndexUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class CodecAdapterFactory implements PoolKind, ItemSource, SessionFactory, m_2, ResultHandler, ListenerRegistry, HttpCallback {
   public static CodecAdapterFactory instance;
   /**
    * Read only by y(): 8, 9 and 10 pick a LinkedHashSet, an ArrayList or a ConcurrentHashMap, and
    * any other value, including the default 12, gives a LinkedHashMap.
    */
   public int kind;

   public CodecAdapterFactory() {
      this.kind = 12;
   }

   public CodecAdapterFactory(int kind) {
      this.kind = kind;
   }

   public CodecAdapterFactory(int kind, int unused) {
      this.kind = kind;
   }

   /**
    * The configuration's c field must be a CodecConfig, or the cast throws ClassCastException;
    * createByCodecName throws IOException when no codec of that name can be made.
    */
   public static MediaCodec createCodec(s_2 configuration) throws IOException {
      String name = ((CodecConfig)configuration.c).codecName;
      // String.valueOf turns a null name into "null", so the label is "createCodec:null"; only an
      // empty name takes the bare "createCodec:" branch, and a name "abc" gives "createCodec:abc".
      String nameText = String.valueOf(name);
      ColumnIndexUtil.beginSection(nameText.length() != 0 ? "createCodec:".concat(nameText) : new String("createCodec:"));
      MediaCodec codec = MediaCodec.createByCodecName(name);
      ColumnIndexUtil.endSection();
      return codec;
   }

   /**
    * Each of the 44 int getters in this class returns a fixed constant, and no two share a value:
    * together they cover 6 through 47 plus 60 and 61.
    */
   @Override
   public final int A() {
      return 13;
   }

   @Override
   public final int B() {
      return 21;
   }

   @Override
   public final int D() {
      return 25;
   }

   @Override
   public final int E() {
      return 17;
   }

   @Override
   public final int F() {
      return 27;
   }

   @Override
   public final int G() {
      return 9;
   }

   @Override
   public final int H() {
      return 43;
   }

   @Override
   public final int J() {
      return 15;
   }

   @Override
   public final int K() {
      return 36;
   }

   @Override
   public final int M() {
      return 37;
   }

   @Override
   public final int N() {
      return 18;
   }

   @Override
   public final int P() {
      return 22;
   }

   @Override
   public final int Q() {
      return 38;
   }

   @Override
   public final int R() {
      return 35;
   }

   @Override
   public final int T() {
      return 20;
   }

   @Override
   public final int U() {
      return 19;
   }

   @Override
   public final int W() {
      return 41;
   }

   @Override
   public final int Y() {
      return 60;
   }

   @Override
   public final int Z() {
      return 10;
   }

   /**
    * The order is required: create, then configure, then start, because MediaCodec throws
    * IllegalStateException if start runs on an unconfigured codec.
    */
   @Override
   public final AiImageUnderstandingSession createAdapter(s_2 configuration) throws IOException {
      MediaCodec codec = null;

      try {
         codec = createCodec(configuration);
         ColumnIndexUtil.beginSection("configureCodec");
         // Casts the configuration's d_4, f and g fields to MediaFormat, Surface and MediaCrypto,
         // and passes b as the configure flags.
         codec.configure((MediaFormat)configuration.d_4, (Surface)configuration.f, (MediaCrypto)configuration.g, configuration.b);
         ColumnIndexUtil.endSection();
         ColumnIndexUtil.beginSection("startCodec");
         codec.start();
         ColumnIndexUtil.endSection();
         // From here on, the running codec is reachable only through the returned session; this
         // method does not release it on success.
         return new CodecSession(codec);
      } catch (IOException | RuntimeException e) {
         // free a codec that was created but could not be configured or started
         if (codec != null) {
            // Runs only when the codec was created and the later configure or start threw; if
            // createCodec itself failed, codec is still null and nothing is released.
            codec.release();
         }

         // The multi-catch rethrow keeps the original exception, so callers see the same
         // IOException or RuntimeException.
         throw e;
      }
   }

   @Override
   public final int c() {
      return 45;
   }

   @Override
   public final int d0() {
      return 30;
   }

   @Override
   public final int e() {
      return 6;
   }

   @Override
   public final int f() {
      return 42;
   }

   @Override
   public final int f0() {
      return 24;
   }

   @Override
   public final int g() {
      return 7;
   }

   @Override
   public final int g0() {
      return 34;
   }

   /**
    * Returns its argument unchanged: 5 gives 5.
    */
   @Override
   public final long identity(long value) {
      return value;
   }

   @Override
   public final int h0() {
      return 40;
   }

   @Override
   public final int i() {
      return 26;
   }

   @Override
   public final int j() {
      return 23;
   }

   @Override
   public final int j0() {
      return 14;
   }

   @Override
   public final void handleError(int code) {
      // Only code 2004 does anything: it posts a DelayedTask built with 4 through o_2.a; every
      // other code is ignored.
      if (code == 2004) {
         o_2.a.post(new DelayedTask(4));
      }

   }

   @Override
   public final int l0() {
      return 61;
   }

   @Override
   public final int m() {
      return 44;
   }

   @Override
   public final int m0() {
      return 12;
   }

   @Override
   public final int n0() {
      return 28;
   }

   @Override
   public final int o() {
      return 46;
   }

   @Override
   public final int p() {
      return 33;
   }

   @Override
   public final int r0() {
      return 11;
   }

   @Override
   public final int s0() {
      return 16;
   }

   @Override
   public final int t() {
      return 8;
   }

   @Override
   public final int u() {
      return 47;
   }

   @Override
   public final int v() {
      return 39;
   }

   @Override
   public final int v0() {
      return 32;
   }

   @Override
   public final int w() {
      return 31;
   }

   @Override
   public final int x() {
      return 29;
   }

   // builds the empty collection that matches this instance's kind
   @Override
   public final Object y() {
      // Each call returns a new empty collection; for example, kind 9 gives an ArrayList, and an
      // instance from the no-argument constructor (kind 12) falls to default and gives a
      // LinkedHashMap.
      switch(this.kind) {
      case 8:
         return new LinkedHashSet();
      case 9:
         return new ArrayList();
      case 10:
         return new ConcurrentHashMap();
      default:
         return new LinkedHashMap();
      }
   }
}
