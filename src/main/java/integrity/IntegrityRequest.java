/*
 * Wraps one integrity model in the shared request envelope, so Gson writes it as the data member
 * beside whatever the envelope itself contributes.
 */
package integrity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.solvovio.police.phishingeyes.api.dto.JsonRequest;
import com.solvovio.police.phishingeyes.model.PeAppIntegrityModel;

/**
 * Body of ReportApi.integrity: the request envelope with the build facts under "data".
 */
public class IntegrityRequest extends JsonRequest {
    /**
     * Keep stops shrinking from removing or renaming this field, which Gson reads by reflection.
     */
    @SerializedName("data")
    @Keep
    private PeAppIntegrityModel body;

    public IntegrityRequest(PeAppIntegrityModel body) {
        this.body = body;
    }
}
