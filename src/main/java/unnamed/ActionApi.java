/*
 * Declares one call that posts a map of string parameters to /api/action/.
 */
package unnamed;

import java.util.Map;

public interface ActionApi {

    @EndpointPath("/api/action/")
    ApiCall<ApiResponse> postAction(@ParamMap Map<String, String> map);

}
