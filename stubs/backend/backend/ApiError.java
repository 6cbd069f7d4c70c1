/*
 * Part of the backend stand-in (see Backend): a refused call. The HTTP status and the
 * ResultCodeName (data/api/WebApiResultCode) the app branches on.
 */
package backend;

public class ApiError extends Exception {
    final int status;
    /** data/api/type/ResponseCode: 100 error, 102 access denied. */
    final int code;
    final String codeName;

    public ApiError(int status, String codeName, String message) {
        this(status, status == 401 || status == 403 ? 102 : 100, codeName, message);
    }

    ApiError(int status, int code, String codeName, String message) {
        super(message);
        this.status = status;
        this.code = code;
        this.codeName = codeName;
    }

    /** No or unknown token, or wrong credentials: CredentialsInterceptor and LoginPresenter act on 401. */
    static ApiError unauthorized() {
        return new ApiError(401, "Exception", "Authorization has been denied for this request.");
    }

    /** Not allowed for this user; answered in the envelope, so the session goes on. */
    static ApiError denied(String message) {
        return new ApiError(200, 102, "Exception", message);
    }

    static ApiError notFound(String what) {
        return new ApiError(200, "EntityNotFound", what + " not found");
    }

    static ApiError invalid(String message) {
        return new ApiError(200, "ArgumentValidationFailed", message);
    }
}
