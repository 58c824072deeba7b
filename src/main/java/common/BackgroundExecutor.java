package common;

import com.solvovio.police.phishingeyes.api.dto.JsonResponse;

/**
 * Reply of ReportApi.reportTarget: the report server's plain envelope.
 */
public class BackgroundExecutor extends JsonResponse {
}
