// Stand-in runtime (stubs/): written for this library from what its readers call.
package software.amazon.awssdk.awscore.exception;

/**
 * An error the service answered with: its message and its error code.
 */
public class AwsServiceException extends RuntimeException {

    private String errorCode;

    public AwsServiceException(String message) {
        super(message);
    }

    public String errorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
