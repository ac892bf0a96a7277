/*
 * Holds the raw response text an ApiCall read, decoded as UTF-8.
 */
package unnamed;

public class ApiResponse {
    public String body;

    public ApiResponse(String body) {
        this.body = body;
    }
}
