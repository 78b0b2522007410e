/*
 * Two POST calls, chat completion and image generation, each sending api-version as a query
 * parameter with a JSON body.
 */
package app.remote;

import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;
import com.selviro.ai.data.request.ImageGenerationAzureRequestBody;
import com.selviro.ai.data.response.ChatGptCompletionsResponse;
import com.selviro.ai.data.response.GptDrawResponse;

import app.network.ApiCall;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AzureOpenAiApi {

    @POST("/openai/deployments/gpt-4o-mini/chat/completions")
    ApiCall<ChatGptCompletionsResponse> createChatCompletion(
            @Query("api-version") String apiVersion,
            @Body ChatCompletionsAzureRequestBody requestBody
    );

    /**
     * This path has no leading slash, but ApiClient's base URL has no path, so it still resolves
     * to the host root like the chat path.
     */
    @POST("openai/deployments/dall-e-3/images/generations")
    ApiCall<GptDrawResponse> generateImage(
            @Query("api-version") String apiVersion,
            @Body ImageGenerationAzureRequestBody post
    );
}
