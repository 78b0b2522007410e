/*
 * Receives the outcome of the log-zip upload started by LogZipTask. When the server returns error
 * code 0 and data, the returned URL is appended to the feedback activity's imageList. Other
 * outcomes are only logged. Both onResponse and onFailure then queue a mode-1 LogZipTask to delete
 * the local zip, and report Boolean.TRUE to the task's payload, so the caller is told the upload
 * step has ended whatever its result.
 */
package app.listeners2;

import com.selviro.ai.data.response.UploadFileResponse;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.audio.FeatureLogger;
import app.task.BackgroundExecutor;
import action.ActionHolder;

/**
 * 日志上传回调
 */
public final class LogUploadCallback implements ApiCallback {
    /**
     * The mode-0 task that started the upload; its payload must be an ActionHolder or the final
     * cast fails.
     */
    public final LogZipTask task;
    /**
     * Local zip path, used in log messages and passed as payload to the delete task.
     */
    public final String zipPath;

    public LogUploadCallback(LogZipTask task, String zipPath) {
        this.task = task;
        this.zipPath = zipPath;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse apiResponse) {
        UploadFileResponse response = (UploadFileResponse) apiResponse.data;
        // A null body, or any non-zero error code, falls to the failure log below. Cleanup still
        // runs afterwards.
        if (response != null && response.getErrorCode() == 0) {
            UploadFileResponse.Data data = response.getData();
            if (data != null && !com.google.android.material.textfield.e_2.L(data.getUrl())) {
                FeatureLogger.logDebug(task.activity.tag, "日志压缩包上传成功 " + data.getUrl());
                task.activity.imageList.add(data.getUrl());
            } else {
                FeatureLogger.logError(task.activity.tag, "日志压缩包上传失败，返回数据为空 " + zipPath);
            }
        } else {
            FeatureLogger.logError(task.activity.tag, "日志压缩包上传失败 " + zipPath + " response: " + response);
        }
        // 删除临时日志压缩包
        BackgroundExecutor.execute(new LogZipTask(task.activity, zipPath, 1));
        ((ActionHolder) task.payload).accept(Boolean.TRUE);
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        // Network or parsing failure takes the same cleanup path as a rejected response.
        FeatureLogger.logError(task.activity.tag, "日志压缩包上传异常 " + zipPath + " " + t.getMessage());
        // 删除临时日志压缩包
        BackgroundExecutor.execute(new LogZipTask(task.activity, zipPath, 1));
        ((ActionHolder) task.payload).accept(Boolean.TRUE);
    }
}
