package app.network.auth;

import com.solvovio.police.phishingeyes.model.request.AdsClickRequest;
import com.solvovio.police.phishingeyes.model.response.AdsClickResponse;
import com.solvovio.police.phishingeyes.model.response.IntegrityResponse;

import common.BackgroundExecutor;

import httpapi.Body;
import httpapi.Multipart;
import httpapi.POST;
import httpapi.Part;
import httpapi.Url;

import httpcall.Call;

import httpclient.MultipartBody;

import integrity.IntegrityRequest;

import reactive.SingleTask;

public interface ReportApi {
    /**
     * Report target
     *
     * @param url of data report
     * @param appReportBody of data report
     */
    @Multipart
    @POST("/gru-voice-collector/v1/report-target")
    Call<BackgroundExecutor> reportTarget(@Url String url, @Part MultipartBody.Part appReportBody);

    /**
     * On integrity
     *
     * @param request of integrity
     */
    @POST("/gru-voice-collector/v1/integrity")
    SingleTask<IntegrityResponse> integrity(@Body IntegrityRequest request);

    /**
     * On ads click
     *
     * @param request of ads click
     */
    @POST("/gru-voice-collector/v1/ads-click")
    SingleTask<AdsClickResponse> adsClick(@Body AdsClickRequest request);
}
