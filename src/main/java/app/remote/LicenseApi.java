package app.remote;

import com.selviro.ai.data.response.LicenseResponse;

import app.network.ApiCall;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded license calls. dev_cid, dev_bid and dev_pid describe the device and are sent apart
 * from bid and pid.
 */
public interface LicenseApi {

    /**
     * 切换License
     * @param currentLicense 原License
     * @param bid bid
     * @param pid pid
     * @param mac mac地址
     * @param dev_cid 设备cid
     * @param dev_bid 设备bid
     * @param dev_pid 设备pid
     */
    @FormUrlEncoded
    @POST("/web.php/tranplugV2/switchLicense")
    ApiCall<LicenseResponse> switchLicense(@Field("license") String currentLicense,
                                           @Field("bid") String bid,
                                           @Field("pid") String pid,
                                           @Field("mac") String mac,
                                           @Field("dev_cid") String dev_cid, // 设备cid
                                           @Field("dev_bid") String dev_bid, // 设备bid
                                           @Field("dev_pid") String dev_pid  // 设备pid
                                           );

    /**
     * 用mac地址查看一个License是否是已经在mac地址下激活过的License
     * @param mac mac地址
     * @param cid 设备cid
     * @param bid 设备bid
     * @param pid 设备pid
     * */
    @FormUrlEncoded
    @POST("/web.php/tranplugV2/checkMacActivation")
    ApiCall<LicenseResponse> checkMacActivation(@Field("mac") String mac,
                                                @Field("dev_cid") String cid, // 设备cid
                                                @Field("dev_bid") String bid, // 设备bid
                                                @Field("dev_pid") String pid  // 设备pid
            );

    /**
     * 用License绑定mac地址
     * @param license License号
     * @param bid   bid
     * @param pid   pid
     * @param mac License号需要绑定的mac地址
     * @param dev_cid 设备cid
     * @param dev_bid 设备bid
     * @param dev_pid 设备pid
     * */
    @FormUrlEncoded
    @POST("/web.php/tranplugV2/bindLicense")
    ApiCall<LicenseResponse> bindLicense(@Field("license") String license,
                                         @Field("bid") String bid,
                                         @Field("pid") String pid,
                                         @Field("mac") String mac,
                                         @Field("dev_cid") String dev_cid, // 设备cid
                                         @Field("dev_bid") String dev_bid, // 设备bid
                                         @Field("dev_pid") String dev_pid  // 设备pid
            );

}
