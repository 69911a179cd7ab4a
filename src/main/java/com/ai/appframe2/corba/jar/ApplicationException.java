/*
 * Checked exception that can carry an error code (hint) and an error message besides the standard
 * message and cause, and toString appends both after the standard text.
 */
package com.ai.appframe2.corba.jar;

/**
 * 应用异常类。
 */
public class ApplicationException extends Exception {
	private String hint = null;

	private String errorMsg = null;

	public ApplicationException() {
		super();
	}

	public ApplicationException(String message) {
		super(message);
	}

	public ApplicationException(String message, Throwable cause) {
		super(message, cause);
	}

	public ApplicationException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * 根据给定的错误代码和错误信息构造一个异常对象。
	 * @param hint 错误代码
	 * @param errorMsg 错误信息
	 */
	public ApplicationException(String hint, String errorMsg) {
		// This constructor leaves the standard message null, so only hint and errorMsg hold the
		// details.
		this.hint = hint;
		this.errorMsg = errorMsg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getHint() {
		return hint;
	}

	public String toString() {
		return super.toString() + getHint() + getErrorMsg();
	}
}
