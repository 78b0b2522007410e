/*
 * Retrofit endpoint declarations for account, trial, order, feedback and upload calls, served by
 * the instance that ApiClient2.getApi builds. Every call is a POST; the form-encoded ones send
 * each @Field as a name-value pair. Several Java parameter names differ from the names sent, so
 * callers must follow the annotation, not the parameter name. Responses come back as ApiCall
 * wrappers, most around CommonResponse.
 */
package app.remote;

import com.google.gson.JsonObject;
import com.selviro.ai.data.response.AuthDeviceInfo;
import com.selviro.ai.data.response.ChargeListResponse;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.FreeTrialChargeResponse;
import com.selviro.ai.data.response.LoginResponse;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.data.response.PayDataInfo;
import com.selviro.ai.data.response.SetInfo;
import com.selviro.ai.data.response.UploadFileResponse;
import com.selviro.ai.data.response.UploadImageResponse;
import com.selviro.ai.data.response.UserInfoResponse;

import okhttp3.MultipartBody;

import java.util.List;

import app.network.ApiCall;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface LogApiService {


    /**
     * updateAccountInfo and updateAccount post the same three fields to the same editAccount path,
     * so either produces the same request.
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/editAccount")
    ApiCall<CommonResponse<JsonObject>> updateAccountInfo(@Field("areaCode") String areaCode,
                                                   @Field("userName") String userName,
                                                   @Field("vcode") String vcode);
    @FormUrlEncoded
    @POST("/index.php/home/user/editAccount")
    ApiCall<CommonResponse<JsonObject>> updateAccount(@Field("areaCode") String areaCode,
                                                   @Field("userName") String userName,
                                                   @Field("vcode") String vcode);


    /**
     * updateIcon and updateNickName share editUserinfo, and each sends only its own field.
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/editUserinfo")
    ApiCall<CommonResponse<JsonObject>> updateIcon(@Field("iconUrl") String iconUrl);

    @FormUrlEncoded
    @POST("/index.php/home/user/editUserinfo")
    ApiCall<CommonResponse<JsonObject>> updateNickName(@Field("nickName") String nickName);

    /**
     * getOtherUserInfo takes a uid and returns UserInfoResponse directly, with no CommonResponse
     * wrapper.
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/getOtherinfo")
    ApiCall<UserInfoResponse> getOtherUserInfo(@Field("uid") String uid);
    /**
     * logout and logoff send no body at all.
     */
    @POST("/index.php/home/user/logout")
    ApiCall<CommonResponse<JsonObject>> logout();

    @POST("/index.php/home/user/logoff")
    ApiCall<CommonResponse<JsonObject>> logoff();
    @FormUrlEncoded
    @POST("/index.php/home/account/login")
    ApiCall<LoginResponse> login(@Field("loginType") String loginType, @Field("areaCode") String areaCode, @Field("userName") String userName, @Field("password") String password);

    /**
     * The Java parameter platform is sent as fromType.
     */
    @FormUrlEncoded
    @POST("/index.php/home/account/thirdLogin")
    ApiCall<LoginResponse> thirdPartyLogin(@Field("openId") String openId, @Field("fromType") String platform, @Field("nickName") String nickName, @Field("iconUrl") String iconUrl);

    /**
     * account is sent under the name userName; vcodeType and lang are sent as given.
     */
    @FormUrlEncoded
    @POST("/index.php/home/account/sendVerify")
    ApiCall<CommonResponse<JsonObject>> sendVerifyCode(@Field("areaCode") String areaCode, @Field("userName") String account, @Field("vcodeType") String vcodeType, @Field("lang") String lang);

    /**
     * Both password and surePassword are sent; this interface does not compare them.
     */
    @FormUrlEncoded
    @POST("/index.php/home/account/forgetPwd")
    ApiCall<CommonResponse<JsonObject>> forgetPassword(@Field("areaCode") String areaCode, @Field("userName") String userName, @Field("vcode") String vcode, @Field("password") String password, @Field("surePassword") String surePassword);

    @FormUrlEncoded
    @POST("/index.php/home/account/register")
    ApiCall<CommonResponse<JsonObject>> register(@Field("areaCode") String areaCode, @Field("userName") String userName, @Field("vcode") String vcode, @Field("password") String password);

    /**
     * Mind the mapping: pkgId becomes chargeId, pkgName becomes packageName, buid becomes bid and
     * proId becomes pid. The parameters named cid, bid and pid are sent as dev_cid, dev_bid and
     * dev_pid.
     */
    @FormUrlEncoded
    @POST("/index.php/home/trial/userTrialActivationV2")
    ApiCall<CommonResponse<List<Object>>> activateUserTrial(@Field("uid") String uid, @Field("chargeId") String pkgId, @Field("packageName") String pkgName,
                                                            @Field("bid") String buid, @Field("pid") String proId, @Field("mac") String mac,
                                                            @Field("deviceName") String deviceName, @Field("osType") String osType,
                                                            @Field("dev_cid") String cid,       // 设备cid
                                                            @Field("dev_bid") String bid,       // 设备bid
                                                            @Field("dev_pid") String pid);      // 设备pid

    /**
     * The parameter named mac is sent as license.
     */
    @FormUrlEncoded
    @POST("/index.php/home/trial/isUserEligibleForTrial")
    ApiCall<FreeTrialChargeResponse> isUserEligibleForTrial(@Field("uid") String uid, @Field("license") String mac);

    /**
     * getOrderInfo looks up one order by orderId, with its data typed as OrderInfo inside
     * CommonResponse.
     */
    @FormUrlEncoded
    @POST("/index.php/home/order/getOrderInfo")
    ApiCall<CommonResponse<OrderInfo>> getOrderInfo(@Field("orderId") String orderId);

    /**
     * brandId is sent as bid.
     */
    @FormUrlEncoded
    @POST("/index.php/home/order/getChargeList")
    ApiCall<ChargeListResponse> getChargeList(@Field("bid") String brandId, @Field("pid") String pid);

    /**
     * Here cid is the charge id and is sent as chargeId, while devCid, devBid and devPid fill the
     * dev_ fields. buid and proId map to bid and pid, as in activateUserTrial.
     */
    @FormUrlEncoded
    @POST("/index.php/home/order/getChargePayDataV2")
    ApiCall<CommonResponse<PayDataInfo>> getChargePayData(@Field("chargeId") String cid, @Field("payType") String payType,
                                                          @Field("bid") String buid, @Field("pid") String proId,
                                                          @Field("mac") String mac, @Field("deviceName") String deviceName,
                                                          @Field("osType") String osType,
                                                          @Field("dev_cid") String devCid,       // 设备cid
                                                          @Field("dev_bid") String devBid,       // 设备bid
                                                          @Field("dev_pid") String devPid);      // 设备pid

    /**
     * mac is sent as pid, and Retrofit sends one online_docs pair for each list element.
     */
    @FormUrlEncoded
    @POST("/index.php/home/feedback/feedback")
    ApiCall<CommonResponse<JsonObject>> submitFeedback(@Field("image") String image, @Field("type") String type, @Field("pid") String mac, @Field("content") String content, @Field("contact") String contact, @Field("online_docs") List<String> docs);

    /**
     * uploadPicture and uploadFile each post a single multipart part, to different paths, and
     * return different response types.
     */
    @Multipart
    @POST("/index.php/home/system/picUpload")
    ApiCall<UploadImageResponse> uploadPicture(@Part MultipartBody.Part file);

    @Multipart
    @POST("/index.php/home/feedback/fileUpload")
    ApiCall<UploadFileResponse> uploadFile(@Part MultipartBody.Part file);

    /**
     * getSetInfo and getDeviceList take no arguments; the device list comes back as a List of
     * AuthDeviceInfo inside CommonResponse.
     */
    @POST("/index.php/home/system/getSetInfo")
    ApiCall<CommonResponse<SetInfo>> getSetInfo();

    @POST("/index.php/home/system/getDeviceList")
    ApiCall<CommonResponse<List<AuthDeviceInfo>>> getDeviceList();

}
