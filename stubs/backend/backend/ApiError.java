/*
 * Part of the backend stand-in (see Backend): a refused call. The HTTP status and the
 * ResultCodeName (data/api/WebApiResultCode) the app branches on.
 */
package backend;

public class ApiError extends Exception {
    final int status;
    final String codeName;

    public ApiError(int status, String codeName, String message) {
        super(message);
        this.status = status;
        this.codeName = codeName;
    }

    /** No or unknown token, or wrong credentials: CredentialsInterceptor and LoginPresenter act on 401. */
    static ApiError unauthorized() {
        return new ApiError(401, "Exception", "Authorization has been denied for this request.");
    }

    static ApiError notFound(String what) {
        return new ApiError(200, "EntityNotFound", what + " not found");
    }

    static ApiError invalid(String message) {
        return new ApiError(200, "ArgumentValidationFailed", message);
    }
}
