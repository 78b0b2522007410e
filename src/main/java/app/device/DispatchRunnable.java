/*
 * A single Runnable that picks a fixed action on target according to kind; each case casts target
 * to the type it expects, so a kind paired with the wrong target fails with ClassCastException.
 * The actions include stopping Bluetooth LE scans, attaching LiveData observers, building
 * databases, choosing the page after the splash screen, dismissing a dialog, settling a side
 * sheet, binding camera preview and analysis, and starting real-time speech recognition. Most
 * cases act once and return; the side-sheet case can reschedule itself.
 */
package app.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Intent;
import android.media.MediaCodec;
import android.util.Size;

import app.ai.AiChatCallModel;
import app.ai.ChatCallModelImpl;
import app.ai.ResultCallback;
import app.ai.RtAsrListener;
import app.ai.SpeechRecognitionCallback;
import app.aspect.CameraSelector;
import app.audio.AudioFocusUtil;
import app.audio.AudioRecorder;
import app.audio.FeatureLogger;
import app.callback.DismissableCallback;
import app.camera.AnalyzerCallback;
import camera.CameraManager;
import app.cameraconfig.CameraSessionConfig;
import app.cameraconfig.SurfaceProviderCallback;
import app.cameraoption.ConfigBuilderResult;
import app.cameraoption.ConfigDefaults;
import app.cameraoption.ConfigHolder;
import app.cameraoption.ConfigKey;
import app.cameraoption.ConfigOptions;
import app.config.RecordRepository;
import app.config.SettingsHolder;
import t2.ConnectionHost;
import app.core.DebugLog;
import app.core.SideSheetSettler;
import app.dialog.DismissListener;
import app.dialog.IconDialogFragment;
import app.event.ListenerCallback;
import app.event.ListenerTask;
import app.lang.LangNameHelper;
import app.lang.RunState;
import app.bluetooth.upgrade.BtUpgradeModelImpl;
import app.bluetooth.upgrade.DeviceModelImpl;
import app.bluetooth.upgrade.EqModelImpl;
import app.page.PageFragment;
import app.resolution.CaptureBinding;
import app.resolution.SizeSpec;
import app.storage.DatabaseFactory;
import app.usecase.AnalysisUseCase;
import app.usecase.ConstraintsBuilder;
import app.usecase.PreviewUseCase;
import app.usecase.ResolutionInfo;
import app.usecase.ResolutionSelector;
import util.StringUtil2;
import app.view.ViewRefresher;
import app.widget.SheetDragHelper;
import app.work.ToastHelper;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.garnelix.audio.database.AppDatabase;
import com.garnelix.audio.ui.HomeActivity;
import com.garnelix.audio.ui.LoginActivity;
import com.garnelix.audio.ui.SplashActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.iflytek.sparkchain.core.asr.RegionType;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.jieli.bluetooth.impl.rcsp.task.CreateFileTask;
import com.king.logx.LogX;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.database.FeatureAiDatabase;
import com.selviro.ai.service.AudioRecordService;
import com.selviro.lib.util.ContextUtil;
import com.selviro.lib.util.LogUtil;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final Object target;
   /**
    * One single-thread executor shared by every instance, so analysis frames from all camera
    * bindings are handled one at a time on the same thread.
    */
   private static final ExecutorService ANALYZER_EXECUTOR = Executors.newSingleThreadExecutor();

   public DispatchRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch (this.kind) {
         // BluetoothManager posts this as its scan timeout, so the scan stops when the delay has
         // passed.
         case 0:
            ((BluetoothManager)this.target).stopLeScan();
            return;
         case 2:
            BtUpgradeModelImpl upgradeModel = (BtUpgradeModelImpl)this.target;
            DefaultDeviceCommManager deviceManager = upgradeModel.deviceManager;
            // observeForever keeps both observers active with no lifecycle owner, so they stay
            // attached until they are removed explicitly.
            deviceManager.getDeviceFirmwareVersion().observeForever(upgradeModel.firmwareObserver);
            deviceManager.getDevicePower().observeForever(upgradeModel.powerObserver);
            return;
         case 3:
            ((ConnectionHost)((RcspEventDispatcher)this.target).owner).execute();
            return;
         case 4:
            DeviceModelImpl deviceModel = (DeviceModelImpl)this.target;
            // Attaches batteryObserver to the device power LiveData with no lifecycle owner, as
            // kind 2 does.
            deviceModel.commManager.getDevicePower().observeForever(deviceModel.batteryObserver);
            return;
         case 5:
            EqModelImpl eqModel = (EqModelImpl)this.target;
            eqModel.getClass();
            // Builds the database named app_database on the thread that runs this task and stores
            // it on the model.
            eqModel.database = (AppDatabase)DatabaseFactory.databaseBuilder(ContextUtil.getAppContext(), AppDatabase.class, "app_database").build();
            return;
         case 6:
            android.support.v4.media.l_2 mediaHolder = (android.support.v4.media.l_2)this.target;
            mediaHolder.getClass();
            mediaHolder.f = (AppDatabase)DatabaseFactory.databaseBuilder(ContextUtil.getAppContext(), AppDatabase.class, "app_database").build();
            return;
         case 7:
            SplashActivity splashActivity = (SplashActivity)this.target;
            int splashValue = SplashActivity.DEFAULT_VALUE;
            LogUtil.info(splashActivity.tag, "jumpHomePage");
            // A true result from earbudUserPrefs opens HomeActivity and false opens LoginActivity;
            // finish() runs in both cases, which takes the splash screen off the back stack.
            if (com.google.android.material.textfield.e_2.earbudUserPrefs.v()) {
               splashActivity.startActivity(new Intent(splashActivity, HomeActivity.class));
            } else {
               splashActivity.startActivity(new Intent(splashActivity, LoginActivity.class));
            }

            splashActivity.finish();
            return;
         case 8:
            IconDialogFragment dialogFragment = (IconDialogFragment)this.target;
            int dialogValue = IconDialogFragment.DEFAULT_VALUE;
            // The fragment is dismissed before its listener hears about it, and a null listener is
            // skipped.
            dialogFragment.dismissInternal(false, false);
            DismissListener dismissListener = dialogFragment.listener;
            if (dismissListener != null) {
               dismissListener.onDismiss();
            }
            return;
         case 9:
            ViewRefresher refresher = (ViewRefresher)this.target;
            int appCompatValue = androidx.appcompat.app.a0_2.c;
            refresher.refresh();
            return;
         case 10:
            ListenerTask listenerTask = (ListenerTask)this.target;
            // done limits delivery to once. The first run delivers the data when a callback is
            // set, removes the task from its owner's listener set and marks it done; later runs
            // return at once.
            if (listenerTask.done) {
               return;
            }

            ListenerCallback listenerCallback = listenerTask.callback;
            if (listenerCallback != null) {
               listenerCallback.deliver(listenerTask.data);
            }

            listenerTask.owner.listeners.remove(listenerTask);
            listenerTask.done = true;
            return;
         case 11:
            ((com.google.android.exoplayer2.drm.a_2)this.target).b(null);
            return;
         case 12:
            ((MediaCodec)this.target).start();
            return;
         case 14:
            ((CarouselLayoutManager)this.target).w();
            return;
         case 17:
            SideSheetSettler settler = (SideSheetSettler)this.target;
            // pending is cleared on every run. While the drag helper still reports settling, the
            // settler reschedules with the same target state. Once settling ends, the target state
            // is applied only when the behavior's checked field equals 2; otherwise nothing
            // changes.
            settler.pending = false;
            SheetDragHelper dragHelper = ((SideSheetBehavior)settler.behavior).i;
            if (dragHelper != null && dragHelper.continueSettling()) {
               settler.scheduleSettle(settler.targetState);
               return;
            }

            SideSheetBehavior sheetBehavior = (SideSheetBehavior)settler.behavior;
            if (sheetBehavior.h != 2) {
               return;
            }

            sheetBehavior.t(settler.targetState);
            return;
         case 18:
            ((com.google.android.material.textfield.c_2)this.target).t(true);
            return;
         case 19:
            com.google.android.material.textfield.k_2 dropdownHelper = (com.google.android.material.textfield.k_2)this.target;
            // The popup state is read once and then both passed on and stored, so the stored flag
            // matches the value that was used.
            boolean popupShowing = dropdownHelper.h.isPopupShowing();
            dropdownHelper.t(popupShowing);
            dropdownHelper.m = popupShowing;
            return;
         case 20:
            ((TextInputLayout)this.target).getEditText().requestLayout();
            return;
         case 21:
            ((CreateFileTask)this.target).c();
            return;
         case 22:
            CameraManager cameraManager = (CameraManager)this.target;
            cameraManager.getClass();

            // Builds a selector, a preview use case and an image-analysis use case from
            // sessionConfig, then binds them to lifecycleOwner. Any exception, including one from
            // the provider future, is logged and swallowed, and camera keeps its old value if the
            // bind call never returned.
            try {
               CameraSessionConfig previewSession = cameraManager.sessionConfig;
               android.support.v4.media.session.v_2 selectorBuilder = new android.support.v4.media.session.v_2(9);
               int lensFacing = previewSession.lensFacing;
               // When lensFacing is -1 the builder is left as created, and the selector takes the
               // builder's set as it stands.
               if (lensFacing != -1) {
                  selectorBuilder.q(lensFacing);
               }

               ResolutionSelector resolutionSelector = new ResolutionSelector((LinkedHashSet)selectorBuilder.b);
               CameraSessionConfig previewConfigSource = cameraManager.sessionConfig;
               ConstraintsBuilder previewBuilder = new ConstraintsBuilder(1);
               CameraSelector previewSelector = previewConfigSource.cameraSelector;
               Size previewSize = previewConfigSource.previewSize;
               SizeSpec previewSizeSpec = new SizeSpec(previewSize);
               SurfaceProviderCallback previewCallback = new SurfaceProviderCallback(previewConfigSource, 1);
               CaptureBinding previewBinding = new CaptureBinding(previewSelector, previewSizeSpec, previewCallback, 0);
               // The preview and analysis builders each store a binding under the same
               // RESOLUTION_KEY, so each use case gets its own size and surface callback:
               // previewSize for preview and analysisSize for analysis.
               ConfigKey resolutionKey = ConfigDefaults.RESOLUTION_KEY;
               previewBuilder.options.insertOption(resolutionKey, previewBinding);
               ConfigHolder previewConfig = new ConfigHolder(ConfigBuilderResult.from(previewBuilder.options));
               ConfigDefaults.validate(previewConfig);
               PreviewUseCase previewUseCase = new PreviewUseCase(previewConfig);
               previewUseCase.setSurfaceProvider(cameraManager.previewView.getSurfaceProvider());
               CameraSessionConfig analysisSession = cameraManager.sessionConfig;
               ConstraintsBuilder analysisBuilder = new ConstraintsBuilder(0);
               // Only the analysis config carries IMAGE_FORMAT_KEY and STRATEGY_KEY; the preview
               // config holds just its resolution binding.
               analysisBuilder.options.insertOption(ConfigOptions.IMAGE_FORMAT_KEY, 1);
               analysisBuilder.options.insertOption(ConfigOptions.STRATEGY_KEY, 0);
               CameraSelector analysisSelector = analysisSession.cameraSelector;
               Size analysisSize = analysisSession.analysisSize;
               SizeSpec analysisSizeSpec = new SizeSpec(analysisSize);
               SurfaceProviderCallback analysisCallback = new SurfaceProviderCallback(analysisSession, 0);
               CaptureBinding analysisBinding = new CaptureBinding(analysisSelector, analysisSizeSpec, analysisCallback, 0);
               analysisBuilder.options.insertOption(resolutionKey, analysisBinding);
               ConfigBuilderResult analysisResult = ConfigBuilderResult.from(analysisBuilder.options);
               ConfigOptions analysisConfig = new ConfigOptions(analysisResult);
               ConfigDefaults.validate(analysisConfig);
               AnalysisUseCase analysisUseCase = new AnalysisUseCase(analysisConfig);
               // The analysis callbacks are given ANALYZER_EXECUTOR, which every instance shares.
               analysisUseCase.setAnalyzer(ANALYZER_EXECUTOR, new AnalyzerCallback(cameraManager));
               // When a camera from an earlier run is set, one more provider call comes before the
               // new bind.
               if (cameraManager.camera != null) {
                  ((androidx.camera.lifecycle.c_2)cameraManager.cameraProviderFuture.get()).c();
               }

               cameraManager.camera = ((androidx.camera.lifecycle.c_2)cameraManager.cameraProviderFuture.get()).a(cameraManager.lifecycleOwner, resolutionSelector, previewUseCase, analysisUseCase);
               // Resolution data can be null, and then nothing is logged for that use case.
               android.support.v4.media.session.v_2 previewResolution = previewUseCase.getResolutionData();
               if (previewResolution != null) {
                  LogX.d("Preview resolution: " + ((ResolutionInfo)previewResolution.b).resolution);
               }

               android.support.v4.media.session.v_2 analysisResolution = analysisUseCase.getResolutionData();
               if (analysisResolution != null) {
                  LogX.d("ImageAnalysis resolution: " + ((ResolutionInfo)analysisResolution.b).resolution);
               }
            } catch (Exception cameraError) {
               LogX.e(cameraError);
            }
            return;
         case 23:
            DismissableCallback dismissableCallback = (DismissableCallback)this.target;
            int pageValue = PageFragment.DEFAULT_VALUE;
            com.google.android.material.textfield.e_2.k(dismissableCallback, "$callback");
            dismissableCallback.call();
            return;
         case 24:
            // Stops the scan of app.config.BluetoothManager only when its adapter exists and is
            // enabled and a scanner is present; otherwise the task returns without touching the
            // handler. When it stops the scan, it removes connectRunnable from the handler and
            // passes profileRunnable to stopScan as the scan callback.
            app.config.BluetoothManager scanManager = (app.config.BluetoothManager)this.target;
            BluetoothAdapter scanAdapter = scanManager.adapter;
            if (scanAdapter == null) {
               return;
            }

            if (!scanAdapter.isEnabled()) {
               return;
            }

            BluetoothLeScanner leScanner = scanManager.scanner;
            if (leScanner == null) {
               return;
            }

            FeatureLogger.logInfo("BluetoothManager", "stopLeScan");
            scanManager.handler.removeCallbacks(scanManager.connectRunnable);
            leScanner.stopScan(scanManager.profileRunnable);
            return;
         case 25:
            RecordRepository repository = (RecordRepository)this.target;
            ExecutorService repositoryExecutor = RecordRepository.executor;
            repository.getClass();
            // Builds feature_ai_database with the application context held by ToastHelper and
            // stores it on the repository.
            repository.database = (FeatureAiDatabase)DatabaseFactory.databaseBuilder(ToastHelper.appContext, FeatureAiDatabase.class, "feature_ai_database").build();
            return;
         case 26:
            ChatCallModelImpl chatModel = (ChatCallModelImpl)this.target;
            // listening guards the start. A model that is already listening returns at once, a
            // start result of 0 sets the flag and any other result clears it.
            if (chatModel.listening) {
               return;
            }

            int keyValue = Key.DEFAULT_VALUE;
            // The recognition key is chosen by the overseas setting currently in settings.
            String rtasrKey = Key.getIflyRtasrKey(SettingsHolder.instance.overseas);
            chatModel.rtasr = new RTASR(rtasrKey);
            chatModel.rtasr.registerCallbacks(new SpeechRecognitionCallback(chatModel));
            chatModel.rtasr.lang(chatModel.language);
            chatModel.rtasr.vadMdn(2);
            FeatureLogger.logInfo("AIChatCallModelImpl", "spokenManLanguage = " + chatModel.language);
            int chatStartResult = chatModel.rtasr.start("AIChatCallModelImpl");
            DebugLog.logValue("mRTASR.start ret:", chatStartResult, "AIChatCallModelImpl");
            // On result 0 the RUNNING state goes to responseListener when one is set. Recording
            // starts only if the service is bound and its session exists and is not already
            // recording, and music is paused just before it starts. When any of these fails the
            // model still counts as listening.
            if (chatStartResult == 0) {
               chatModel.listening = true;
               StateInfo chatRunningInfo = new StateInfo(RunState.RUNNING);
               ResultCallback responseListener = chatModel.responseListener;
               if (responseListener != null) {
                  responseListener.onResult(chatRunningInfo);
               }

               if (chatModel.serviceBound) {
                  AudioRecordService chatAudioService = chatModel.audioService;
                  if (chatAudioService != null) {
                     AudioRecorder chatRecorder = chatAudioService.recordSession;
                     if (chatRecorder != null && !chatRecorder.recording) {
                        AudioFocusUtil.pauseMusic(ToastHelper.appContext);
                        chatAudioService.recordSession.start();
                        return;
                     }
                  }
               }

               return;
            }

            chatModel.listening = false;
            return;
         case 27:
            AiChatCallModel callModel = (AiChatCallModel)this.target;
            // cancelled acts as the started flag here: when true it blocks a new start, a start
            // result of 0 sets it and any other result clears it.
            if (callModel.cancelled) {
               return;
            }

            RegionType regionType = RegionType.EU_TYPE;
            // The recognizer is created for the EU region with a null key, and its callbacks and
            // language are set before the language is looked up.
            callModel.rtasr = new RTASR((String)null, regionType);
            callModel.rtasr.registerCallbacks(new RtAsrListener(callModel));
            callModel.rtasr.lang(callModel.language);
            FeatureLogger.logInfo("AIChatCallModelImpl", "spokenManLanguage = " + callModel.language);
            LanguageListItem languageItem = LangNameHelper.findItem(callModel.language, LangNameHelper.getLanguageList());
            // When the language is missing from the list, the task returns with rtasr created and
            // registered but not started, and cancelled stays false.
            if (languageItem == null) {
               return;
            }

            // The language from the found item replaces the one set above; its accent and domain
            // are applied along with the fixed wpgs and vadMdn(2) options.
            callModel.rtasr.lang(languageItem.getLanguage());
            callModel.rtasr.OstAccent(languageItem.getAccent());
            callModel.rtasr.OstDomain(languageItem.getDomain());
            callModel.rtasr.OstDwa("wpgs");
            callModel.rtasr.vadMdn(2);
            int callStartResult = callModel.rtasr.start("AIChatCallModelImpl");
            DebugLog.logValue("mRTASR.start ret:", callStartResult, "AIChatCallModelImpl");
            // Success follows the same steps as kind 26: RUNNING goes to ttsListener, and
            // recording starts only with a bound service whose session exists and is idle.
            if (callStartResult == 0) {
               callModel.cancelled = true;
               StateInfo callRunningInfo = new StateInfo(RunState.RUNNING);
               ResultCallback ttsListener = callModel.ttsListener;
               if (ttsListener != null) {
                  ttsListener.onResult(callRunningInfo);
               }

               if (callModel.serviceBound) {
                  AudioRecordService callAudioService = callModel.audioService;
                  if (callAudioService != null) {
                     AudioRecorder callRecorder = callAudioService.recordSession;
                     if (callRecorder != null && !callRecorder.recording) {
                        AudioFocusUtil.pauseMusic(ToastHelper.appContext);
                        callAudioService.recordSession.start();
                        return;
                     }
                  }
               }

               return;
            }

            callModel.cancelled = false;
            return;
         case 28:
            StringUtil2.requireType(this.target);
            throw null;
         default:
            StringUtil2.requireType(this.target);
            throw null;
      }
   }
}
