package app.network.auth;

import com.solvovio.police.phishingeyes.model.request.AdsClickRequest;
import com.solvovio.police.phishingeyes.model.response.AdsClickResponse;
import com.solvovio.police.phishingeyes.model.response.IntegrityResponse;

import common.BackgroundExecutor;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import retrofit2.Call;

import okhttp3.MultipartBody;

import integrity.IntegrityRequest;

import io.reactivex.rxjava3.core.Single;

public interface ReportApi {
    /**
     * Report target
     *
     * @param url of data report
     * @param appReportBody of data report
     */
    @Multipart
    // Retrofit rejects a path next to @Url; the caller gives the address (report-target, upload-apk).
    @POST
    Call<BackgroundExecutor> reportTarget(@Url String url, @Part MultipartBody.Part appReportBody);

    /**
     * On integrity
     *
     * @param request of integrity
     */
    @POST("/gru-voice-collector/v1/integrity")
    Single<IntegrityResponse> integrity(@Body IntegrityRequest request);

    /**
     * On ads click
     *
     * @param request of ads click
     */
    @POST("/gru-voice-collector/v1/ads-click")
    Single<AdsClickResponse> adsClick(@Body AdsClickRequest request);
}
