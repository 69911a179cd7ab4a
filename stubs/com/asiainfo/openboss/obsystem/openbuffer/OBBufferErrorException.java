package com.asiainfo.openboss.obsystem.openbuffer;

/**
 * Stand-in for the OBD buffer's checked exception and its failure code.
 */
public class OBBufferErrorException extends Exception {
	public static final int OBD_FAIL = -1;

	public OBBufferErrorException(String message, Throwable cause) {
		super(message, cause);
	}
}
