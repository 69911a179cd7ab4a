package com.asiainfo.openboss.obsystem.openbuffer;

/**
 * Stand-in for the OBD buffer's error record: only the members this library reads.
 */
public class CBSErrorMsg {
	private final int errorCode;
	private final String hint;
	private final String errorMsg;

	public CBSErrorMsg(int errorCode, String hint, String errorMsg) {
		this.errorCode = errorCode;
		this.hint = hint;
		this.errorMsg = errorMsg;
	}

	public int get_errorCode() {
		return errorCode;
	}

	public String get_hint() {
		return hint;
	}

	public String get_errorMsg() {
		return errorMsg;
	}
}
