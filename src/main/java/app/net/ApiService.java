package app.net;

import com.garnelix.audio.data.response.AdListResponse;
import com.garnelix.audio.data.response.CommonResponse;
import com.garnelix.audio.data.response.DialogBgCateListResponse;
import com.garnelix.audio.data.response.DialogBgListResponse;
import com.garnelix.audio.data.response.LoginResponse;
import com.garnelix.audio.data.response.MusicListResponse;
import com.garnelix.audio.data.response.ProductCateListResponse;
import com.garnelix.audio.data.response.ProductInfoResponse;
import com.garnelix.audio.data.response.ProductListResponse;
import com.garnelix.audio.data.response.UploadFileResponse;
import com.garnelix.audio.data.response.UserInfoResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** The earbud app's account, content and shop server (Retrofit service). */
public interface ApiService {

    @FormUrlEncoded
    @POST("/index.php/home/user/sendVcode")
    Call<CommonResponse> sendVerifyCode(@Field("areaCode") String areaCode, @Field("userName") String userName,
                                        @Field("vcodeType") String vcodeType, @Field("lang") String lang);

    /** Sets the signed-in user's e-mail (userName) once the code sent to it checks out. */
    @FormUrlEncoded
    @POST("/index.php/home/user/editEmail")
    Call<CommonResponse> checkVcode(@Field("areaCode") String areaCode, @Field("userName") String userName,
                                    @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST("/index.php/home/user/register")
    Call<CommonResponse> register(@Field("areaCode") String areaCode, @Field("userName") String userName,
                                 @Field("vcode") String vcode, @Field("password") String password);

    @FormUrlEncoded
    @POST("/index.php/home/user/login")
    Call<LoginResponse> passwordLogin(@Field("loginType") String loginType, @Field("areaCode") String areaCode,
                                      @Field("userName") String userName, @Field("password") String password);

    @FormUrlEncoded
    @POST("/index.php/home/user/login")
    Call<LoginResponse> deviceLogin(@Field("loginType") String loginType, @Field("deviceId") String deviceId);

    /** Login with a verification code sent to the phone. */
    @FormUrlEncoded
    @POST("/index.php/home/user/login")
    Call<LoginResponse> loginWithCode(@Field("loginType") String loginType, @Field("userName") String userName,
                                      @Field("vcode") String vcode);

    @POST("/index.php/home/user/getUserinfo")
    Call<UserInfoResponse> getUserInfo();

    @FormUrlEncoded
    @POST("/index.php/home/user/thirdLogin")
    Call<LoginResponse> thirdPartyLogin(@Field("openId") String openId, @Field("fromType") String fromType,
                                        @Field("nickName") String nickName, @Field("iconUrl") String iconUrl);

    @FormUrlEncoded
    @POST("/index.php/home/user/editAccount")
    Call<CommonResponse> bindPhone(@Field("areaCode") String areaCode, @Field("userName") String userName,
                                   @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST("/index.php/home/user/editPassword")
    Call<CommonResponse> editPassword(@Field("oldPassword") String oldPassword, @Field("password") String password);

    @FormUrlEncoded
    @POST("/index.php/home/user/forgetPassword")
    Call<CommonResponse> resetPassword(@Field("areaCode") String areaCode, @Field("userName") String userName,
                                       @Field("vcode") String vcode, @Field("password") String password,
                                       @Field("surePassword") String surePassword);

    @FormUrlEncoded
    @POST("/index.php/home/user/editUserinfo")
    Call<CommonResponse> editNickName(@Field("nickName") String nickName);

    /** Saves an uploaded picture's path as the avatar. */
    @FormUrlEncoded
    @POST("/index.php/home/user/editUserinfo")
    Call<CommonResponse> editAvatar(@Field("iconUrl") String iconUrl);

    @POST("/index.php/home/user/logoff")
    Call<CommonResponse> deleteAccount();

    /**
     * The feedback form; the contact goes as phone or email, the other one empty; image holds the
     * paths of the uploaded pictures (uploadPicture), comma-separated, empty without pictures.
     */
    @FormUrlEncoded
    @POST("/index.php/home/feedback/feedback")
    Call<CommonResponse> submitFeedback(@Field("type") String type, @Field("content") String content,
                                        @Field("phone") String phone, @Field("email") String email,
                                        @Field("image") String image);

    @Multipart
    @POST("/index.php/home/upload/uploadImage")
    Call<UploadFileResponse> uploadPicture(@Part MultipartBody.Part file);

    @POST("/index.php/home/music/recommend")
    Call<MusicListResponse> getRecommendedAmbient();

    @FormUrlEncoded
    @POST("/index.php/home/dialog/getList")
    Call<DialogBgListResponse> getWhiteNoise(@Field("type") String type, @Field("cateId") String cateId);

    @POST("/index.php/home/dialog/getCateList")
    Call<DialogBgCateListResponse> getDialogBgCates();

    @FormUrlEncoded
    @POST("/index.php/home/dialog/getList")
    Call<DialogBgListResponse> getDialogBgList(@Field("cateId") String cateId);

    @FormUrlEncoded
    @POST("/index.php/home/dialog/getList")
    Call<DialogBgListResponse> getDialogBackgrounds(@Field("cateId") String cateId);

    @POST("/index.php/home/product/getCateList")
    Call<ProductCateListResponse> getProductCates();

    @FormUrlEncoded
    @POST("/index.php/home/product/getList")
    Call<ProductListResponse> getProductList(@Field("cateId") String cateId);

    @POST("/index.php/home/ad/getList")
    Call<AdListResponse> getShopAds();

    /** A product's latest firmware: version, description and its file (the JieLi earbuds' upgrade). */
    @FormUrlEncoded
    @POST("/index.php/home/product/getInfo")
    Call<ProductInfoResponse> getProductInfo(@Field("pid") String pid);

    /** A file at the URL the server gave (firmware). */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /** Loads every dialog background category into callback. */
    default void getAllDialogBgCates(Callback<DialogBgCateListResponse> callback) {
        getDialogBgCates().enqueue(callback);
    }
}
