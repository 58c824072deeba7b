package app.network.auth;

import com.solvovio.police.phishingeyes.model.request.MasterSyncRequest;
import com.solvovio.police.phishingeyes.model.request.OldSyncRequest;
import com.solvovio.police.phishingeyes.model.request.UserLoginRequest;
import com.solvovio.police.phishingeyes.model.response.MasterSyncResponse;
import com.solvovio.police.phishingeyes.model.response.OldSyncResponse;
import com.solvovio.police.phishingeyes.model.response.UserLoginResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Single;

import withdrawal.WithdrawalResult;

/**
 * Endpoints under the citizen-konan v2 prefix. Each returns a single async result. The user to
 * delete is named by the {clientId} path segment, not by a body.
 */
public interface CitizenApi {
    /**
     * Master sync
     *
     * @param request of master sync
     */
    @POST("/citizen-konan/v2/master/sync")
    Single<MasterSyncResponse> masterSync(@Body MasterSyncRequest request);

    /**
     * Log in the user
     *
     * @param request of user login
     */
    @POST("/citizen-konan/v2/user/login")
    Single<UserLoginResponse> login(@Body UserLoginRequest request);

    /**
     * Delete user in system
     */
    @DELETE("/citizen-konan/v2/user/{clientId}")
    Single<WithdrawalResult> deleteUser(@Path("clientId") String clientId);

    /**
     * Old sync
     *
     * @param request of old sync
     */
    @POST("/citizen-konan/v2/user/old-sync")
    Single<OldSyncResponse> oldSync(@Body OldSyncRequest request);
}
