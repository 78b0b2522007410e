/*
 * Two calls to the summary service: a JSON POST that submits text for asynchronous summarising,
 * and a GET that looks up a result by taskId, both returning IflySummaryResponse<String>.
 */
package app.remote;

import com.selviro.ai.data.request.IflyTextSummaryRequest;
import com.selviro.ai.data.response.IflySummaryResponse;

import app.network.ApiCall;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IflySummaryApi {

    @POST("/analyze/full_text_summary/async")
    ApiCall<IflySummaryResponse<String>> submitSummary(@Body IflyTextSummaryRequest requestBody);

    @GET("/analyze/result/query")
    ApiCall<IflySummaryResponse<String>> querySummaryResult(@Query("taskId") String taskId);

}
