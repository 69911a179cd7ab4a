/*
 * Converts failures that arrive over CORBA into the framework's BusinessException,
 * ApplicationException or OBDException. One method builds a message by reflecting over a CORBA
 * user exception's fields, another picks an exception from a status flag and an error struct, and
 * a third prepends an error message to a stack trace. The class holds no state and cannot be
 * instantiated.
 */
package com.ai.appframe2.corba.jar.util;

import com.ai.appframe2.corba.jar.ApplicationException;
import com.ai.appframe2.corba.jar.BusinessException;
import com.ai.appframe2.corba.jar.OBDException;
import com.asiainfo.openboss.obsystem.openbuffer.CBSErrorMsg;
import com.asiainfo.openboss.obsystem.openbuffer.OBBufferErrorException;

import java.lang.reflect.Field;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.omg.CORBA.UserException;

/**
 * <p>
 * Title:CORBA的异常处理工具类
 * </p>
 * <p>
 * Description:处理CORBA传输过来的异常对象
 * </p>
 */
public class CorbaExceptionUtil {

	private CorbaExceptionUtil() {
	}

	/**
	 * 转换为业务异常,通过判断异常类型,动态得到异常信息
	 * 
	 * @param e
	 * @return
	 */
	public static BusinessException throwBusinessException(Exception e) {
		BusinessException exception = null;
		try {
			if (e instanceof UserException) {
				// getDeclaredFields lists only fields declared on that exact class, including
				// non-public ones, so inherited fields are not reported.
				Field[] field = e.getClass().getDeclaredFields();
				StringBuffer sb = new StringBuffer();
				sb.append("发生异常,异常类是:" + e.getClass().getName() + "\n");
				for (int i = 0; i < field.length; i++) {
					sb.append("异常类定义的域:" + field[i].getName() + ":对应的值"
							+ field[i].get(e) + "\n");
				}
				exception = new BusinessException(sb.toString(), e);
			} else {
				exception = new BusinessException(e);
			}
		} catch (Exception ex) {
			// The message becomes the reflection failure, such as an IllegalAccessException, while
			// the original exception is still kept as the cause.
			exception = new BusinessException(ex.toString(), e);
		}
		return exception;
	}

	/**
	 * 处理OBD'的BusinessBuffer返回结果
	 * 
	 * @param flag
	 *            处理标示
	 * @param errorInfo
	 *            错误码类
	 * @throws BusinessException
	 * @throws ApplicationException
	 */
	public static void processOBDResult(int flag, CBSErrorMsg errorInfo)
			throws BusinessException, ApplicationException {
		// A flag of 1 is the only success value; every other value ends in a throw.
		if (flag == 1)
			return;
		if (errorInfo != null) {
			// A nonzero error code gives BusinessException, and a code of 0 gives
			// ApplicationException.
			if (errorInfo.get_errorCode() != 0)
				throw new BusinessException(errorInfo.get_hint(), errorInfo
						.get_errorMsg());
			throw new ApplicationException(errorInfo.get_hint(), errorInfo
					.get_errorMsg());
		}
		throw new BusinessException("CBSErrorMsg不能为空");
	}

	/**
	 * 转换为OBD异常,通过判断传入的异常
	 * 
	 * @param e
	 * @return
	 */
	public static OBDException throwOBDException(OBBufferErrorException e,
			CBSErrorMsg errorInfo) throws OBDException {
		StringBuffer sb = new StringBuffer();
		if (errorInfo != null
				&& errorInfo.get_errorCode() == OBBufferErrorException.OBD_FAIL) {
			sb.append(errorInfo.get_errorMsg());
		}
		sb.append(ExceptionUtils.getFullStackTrace(ExceptionUtils.getRootCause(e)));
		// The method always throws, so it never returns normally.
		throw new OBDException(sb.toString(), e);
	}
}
