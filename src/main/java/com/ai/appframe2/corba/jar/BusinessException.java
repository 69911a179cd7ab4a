package com.ai.appframe2.corba.jar;

/**
 * <p>表示业务错误异常，除了java本身固有的异常对象之外，该异常类的子类必须拥有唯一的错误码以及相应的错误描述</p>
 */

public class BusinessException extends Exception {
	private String hint=null;
	private String errorMsg=null;
	/**
	 * With no arguments both hint and errorMsg stay null.
	 */
	public BusinessException() {
		super();
	}
	public BusinessException(String message) {
		super(message);
	}
    /**
     * 把业务错误代码和业务错误描述合并到一起，形成一个异常对象
     *
     * @param hint String
     * @param errorMsg String
     */
    public BusinessException(String hint, String errorMsg) {
          // Neither super message nor cause is set here; callers must read getHint() and
          // getErrorMsg().
          this.hint = hint;
          this.errorMsg = errorMsg;
   }
    /**
     * 把Java本身固有的异常对象进行了转形，以产生BusinessException对象
     *
     * @param message String
     * @param cause Throwable
     */
    public BusinessException(String message, Throwable cause) {
        super(message, cause);
    }
    /**
     * 把Java本身固有的异常对象进行了转形，以产生BusinessException对象
     *
     * @param cause Throwable
     */
    public BusinessException(Throwable cause) {
        super(cause);
    }
    /**
     * 取得错误描述的内容
     *
     * @return String
     */
    public String getErrorMsg() {
		return errorMsg;
	}
    /**
     * 取得错误编码
     *
     * @return String
     */
    public String getHint() {
		return hint;
	}

    public String toString() {
		// Concatenates with no separator; a null hint or message prints as "null", so "codemsg"
		// runs together.
		return super.toString() + getHint() + getErrorMsg();
	}
}
