package com.ai.appframe2.corba.jar;

/**
 * Carries only a message and cause, with no error code or description fields.
 */
public class OBDException extends Exception {
    public OBDException() {
        super();
    }
    public OBDException(String message) {
        super(message);
    }
    /**
     * 把Java本身固有的异常对象进行了转形，以产生OBDException对象
     *
     * @param message String
     * @param cause Throwable
     */
    public OBDException(String message, Throwable cause ) {
        // Keeps the cause so the original stack trace is chained.
        super(message , cause );
    }
    /**
     * 把Java本身固有的异常对象进行了转形，以产生OBDException对象
     *
     * @param cause Throwable
     */
    public OBDException(Throwable cause) {
        super(cause);
    }
}
