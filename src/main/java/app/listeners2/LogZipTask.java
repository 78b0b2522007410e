/*
 * A background task with two modes, chosen by the constructor. Mode 0 gathers today's log files in
 * the background, keeps them under 15 MB in total and zips them next to the logs. It returns the
 * zip path, or null. onPostExecute then uploads that zip on the main thread and hands the outcome
 * to LogUploadCallback. Any other mode deletes the file whose path is the payload and only logs in
 * onPostExecute. In mode 0 the payload is an ActionHolder, and every route through onPostExecute
 * and the callback ends by passing it Boolean.TRUE.
 */
package app.listeners2;

import android.text.TextUtils;

import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.base.BaseActivity;
import app.remote.ApiClient2;
import app.remote.LogApiService;
import app.api.RetryInterceptor;
import app.converter.ApiConverterFactory;
import app.core.RetrofitBuilder;
import app.ext.IntervalLimiter;
import app.http.FileRequestBody;
import fe.HttpClient;
import fe.HttpClientBuilder;
import http.MediaType;
import okhttp3.MultipartBody;
import app.logging.LoggingInterceptor;
import app.audio.FeatureLogger;
import app.app.CommonUtils;
import app.storage.CursorQueryUtil;
import app.task.BackgroundTask;
import app.task.BackgroundExecutor;
import app.task.DateFormatHolder;
import action.ActionHolder;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 日志压缩和删除任务类
 */
public final class LogZipTask extends BackgroundTask {
	/**
	 * 0 means zip and upload; any other value means delete the file named by payload.
	 */
	public final int mode;
	public final FeedbackActivity activity;
	/**
	 * An ActionHolder in mode 0, the zip path String in any other mode; each branch casts
	 * accordingly.
	 */
	public final Object payload;

	public LogZipTask(FeedbackActivity activity, Object payload, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.payload = payload;
	}

	@Override
	public final String doInBackground() {
		switch (mode) {
			case 0: {
				// 在后台线程执行压缩逻辑
				String zipPath = null;
				List<File> fileList = FeatureLogger.listLogFiles();
				List<File> todayFiles = new ArrayList<>();

				// 只压缩当天的日志文件
				for (File file : fileList) {
					long lastModified = file.lastModified();
					// Rebuilt for each file as local midnight of the current day. The window is
					// 86,400,000 ms (24 h) from that point. A file changed at 09:30 today is kept;
					// one changed at 23:59 yesterday is not.
					Calendar calendar = Calendar.getInstance();
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.SECOND, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.MILLISECOND, 0);
					long todayStart = calendar.getTimeInMillis();
					boolean isToday = lastModified >= todayStart && lastModified < todayStart + 86400000L;
					// 过滤掉远程日志文件
					if (isToday && !file.getName().contains("remote")) {
						todayFiles.add(file);
					}
				}

				// A null result makes onPostExecute report completion without uploading.
				if (todayFiles.isEmpty()) return null;

				BaseActivity base = activity;
				FeatureLogger.logDebug(base.tag, "准备上传日志 " + todayFiles.size() + " " + todayFiles);

				// 限制单次上传的文件总大小（15MB）
				final long MAX_TOTAL_SIZE = 15L * 1024L * 1024L;
				ArrayList<File> filesToZip = new ArrayList<>();
				long totalSize = 0;

				// The total is cumulative in the order listLogFiles returns. The first file that
				// pushes it past the cap ends the loop, and later files are dropped even if small.
				// Sizes 10, 4, 3 MB keep the first two (14 MB); the third makes 17 MB and stops.
				for (File file : todayFiles) {
					totalSize += file.length();
					if (totalSize > MAX_TOTAL_SIZE) {
						FeatureLogger.logWarning(base.tag, "日志文件总大小超过限制，只上传部分文件");
						break;
					}
					filesToZip.add(file);
				}

				// Only reachable when the very first file alone exceeds 15 MB.
				if (filesToZip.isEmpty()) {
					FeatureLogger.logWarning(base.tag, "没有可上传的日志文件（可能文件过大）");
					return null;
				}

				// 在后台线程执行压缩
				Map map = (Map) DateFormatHolder.FORMATS.get();
				// A SimpleDateFormat cached in the DateFormatHolder.FORMATS map under its pattern,
				// created and stored on first use.
				DateFormat format = (SimpleDateFormat) map.get("yyyy-MM-dd");
				if (format == null) {
					format = new SimpleDateFormat("yyyy-MM-dd");
					map.put("yyyy-MM-dd", format);
				}
				String todayStr = format.format(new Date(System.currentTimeMillis()));
				// The name depends only on the current date, so repeated runs on one day target
				// the same path. That is why an existing file is deleted below. The parent comes
				// from the first of today's files, which is also the first file zipped.
				String zipFilePath = todayFiles.get(0).getParent() + File.separator + "App-Log-" + todayStr + ".zip";
				// 路径为空白时不创建文件
				boolean blank = true;
				// Counts as blank only if every character is whitespace; a blank path leaves
				// zipFile null and creation fails.
				if (zipFilePath != null) {
					for (int i = 0; i < zipFilePath.length(); i++) {
						if (!Character.isWhitespace(zipFilePath.charAt(i))) {
							blank = false;
							break;
						}
					}
				}
				File zipFile = blank ? null : new File(zipFilePath);

				boolean fileReady = false;
				if (zipFile != null) {
					// A leftover zip that cannot be deleted leaves fileReady false, and no zip is
					// written.
					boolean deleted = true; // 文件不存在就算成功
					if (zipFile.exists()) {
						deleted = zipFile.delete();
					}
					if (deleted) {
						// 确保目录存在
						File parentDir = zipFile.getParentFile();
						if (parentDir != null) {
							boolean dirReady;
							if (parentDir.exists()) {
								// An existing path that is not a directory blocks creation, as
								// does a failed mkdirs.
								dirReady = parentDir.isDirectory();
							} else {
								dirReady = parentDir.mkdirs();
							}
							if (dirReady) {
								// 创建文件
								try {
									// Returns false if the file already exists, which also leaves
									// fileReady false.
									fileReady = zipFile.createNewFile();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}

				// On a zip failure or exception the partial file is removed and zipPath stays
				// null, so onPostExecute only reports completion.
				if (fileReady) {
					try {
						boolean success = CommonUtils.zipFiles(filesToZip, new File(zipFilePath));
						if (success) {
							zipPath = zipFilePath;
						} else {
							FeatureLogger.logError(base.tag, "日志压缩失败 " + zipFilePath);
							CursorQueryUtil.deleteFile(zipFilePath);
						}
					} catch (IOException e) {
						FeatureLogger.logError(base.tag, "日志压缩异常 " + zipFilePath + e);
						CursorQueryUtil.deleteFile(zipFilePath);
					}
				} else {
					FeatureLogger.logError(base.tag, "创建压缩文件失败 " + zipFilePath);
				}
				return zipPath;
			}
			default:
				// 删除临时日志压缩包
				CursorQueryUtil.deleteFile((String) payload);
				return null;
		}
	}

	@Override
	public final void onPostExecute(Object result) {
		switch (mode) {
			case 0: {
				// 压缩完成，在主线程上传
				String zipPath = (String) result;
				// A null or empty path means nothing was zipped; completion is reported at once.
				if (zipPath != null && !TextUtils.isEmpty(zipPath)) {
					File zipFile = new File(zipPath);
					final long fileSize = zipFile.length();

					// A second limit, 20 MB, applies to the compressed file. A 25 MB zip is logged
					// as 25MB (integer division), queued for deletion and reported done without
					// uploading.
					if (fileSize > 20L * 1024L * 1024L) {
						BaseActivity base = activity;
						FeatureLogger.logWarning(base.tag, "日志文件过大，跳过上传 " + zipPath + " size: " + (fileSize / 1024 / 1024) + "MB");
						// 删除临时日志压缩包
						FeedbackActivity base2 = activity;
						BackgroundExecutor.execute(new LogZipTask(base2, zipPath, 1));
						((ActionHolder) payload).accept(Boolean.TRUE);
					} else {
						BaseActivity base = activity;
						FeatureLogger.logDebug(base.tag, "准备上传日志文件，大小: " + (fileSize / 1024) + "KB");

						MediaType dataType = IntervalLimiter.toMediaType("application/zip");
						FileRequestBody fileRequestBody = new FileRequestBody(dataType, zipFile, 0);
						// Sent as the multipart field named file, carrying the zip's own file
						// name.
						MultipartBody.Part formData = MultipartBody.Part.createFormData("file", zipFile.getName(), fileRequestBody);
						// 首次上传时创建日志上传服务
						if (ApiClient2.fallbackApi == null) {
							LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new x5.ApiConverterFactory(24));
							loggingInterceptor.level = 2;
							HttpClientBuilder builder = ApiClient2.client;
							TimeUnit unit = TimeUnit.SECONDS;
							builder.connectTimeout(30L, unit);
							builder.readTimeout(120L, unit);
							builder.writeTimeout(120L, unit);
							RetryInterceptor retryInterceptor = new RetryInterceptor(1000L, 10000L, 2);
							builder.interceptors.add(retryInterceptor);
							builder.retryOnConnectionFailure = false;
							builder.connectionPool = new AuthPayCallback(0, 1L, unit);
							builder.interceptors.add(loggingInterceptor);
							HttpClient client = new HttpClient(builder);
							RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
							retrofitBuilder.client = client;
							retrofitBuilder.baseUrl("https://api.example");
							retrofitBuilder.addConverterFactory(ApiConverterFactory.create());
							ApiClient2.fallbackApi = (LogApiService) retrofitBuilder.build().create(LogApiService.class);
						}
						// The task itself is passed so the callback can reach the activity and the
						// ActionHolder payload.
						ApiClient2.fallbackApi.uploadFile(formData).enqueue(new LogUploadCallback(this, zipPath));
					}
				} else {
					// 没有可上传的压缩包，直接结束
					((ActionHolder) payload).accept(Boolean.TRUE);
				}
				break;
			}
			default:
				// Runs after a delete task; nothing else is signalled.
				FeatureLogger.logDebug(activity.tag, "日志上传完成，临时文件已删除");
				break;
		}
	}
}
