/*
 * Checks how CorbaExceptionUtil maps failures: user exceptions and others become BusinessException
 * with the original as cause, OBD results pick the exception by result and error code, and OBD
 * buffer errors become OBDException.
 */
package com.ai.appframe2.corba.jar.util;

import static org.junit.Assert.*;

import com.ai.appframe2.corba.jar.ApplicationException;
import com.ai.appframe2.corba.jar.BusinessException;
import com.ai.appframe2.corba.jar.OBDException;
import com.asiainfo.openboss.obsystem.openbuffer.CBSErrorMsg;
import com.asiainfo.openboss.obsystem.openbuffer.OBBufferErrorException;

import org.junit.Test;
import org.omg.CORBA.UserException;

public class CorbaExceptionUtilTest {
	public static class NoSuchUser extends UserException {
		public String reason = "未找到";
		public int code = 7;
	}

	@Test
	public void userExceptionFieldsGoIntoTheMessage() {
		NoSuchUser e = new NoSuchUser();
		BusinessException b = CorbaExceptionUtil.throwBusinessException(e);
		assertSame(e, b.getCause());
		assertTrue(b.getMessage().contains(NoSuchUser.class.getName()));
		// Each public field appears as its name, 对应的值 and its value.
		assertTrue(b.getMessage().contains("reason:对应的值未找到"));
		assertTrue(b.getMessage().contains("code:对应的值7"));

		IllegalStateException other = new IllegalStateException("x");
		assertSame(other, CorbaExceptionUtil.throwBusinessException(other).getCause());
	}

	@Test
	public void processOBDResultChoosesTheException() throws Exception {
		// Result 1 returns normally without reading the error record, so null is accepted.
		CorbaExceptionUtil.processOBDResult(1, null);
		// With result 0, a non-zero code such as 12 gives BusinessException and code 0
		// ApplicationException; both keep hint and message.
		try {
			CorbaExceptionUtil.processOBDResult(0, new CBSErrorMsg(12, "H12", "余额不足"));
			fail();
		} catch (BusinessException e) {
			assertEquals("H12", e.getHint());
			assertEquals("余额不足", e.getErrorMsg());
		}
		try {
			CorbaExceptionUtil.processOBDResult(0, new CBSErrorMsg(0, "H0", "系统错误"));
			fail();
		} catch (ApplicationException e) {
			assertEquals("H0", e.getHint());
			assertEquals("系统错误", e.getErrorMsg());
		}
		try {
			// Result 2 with no record raises BusinessException instead of failing on the null.
			CorbaExceptionUtil.processOBDResult(2, null);
			fail();
		} catch (BusinessException e) {
			assertEquals("CBSErrorMsg不能为空", e.getMessage());
		}
	}

	@Test
	public void throwOBDExceptionPrefixesOnlyOnObdFail() {
		OBBufferErrorException e = new OBBufferErrorException("buffer", new IllegalStateException("root cause"));
		try {
			// For OBD_FAIL the record's message precedes the root cause's text, and the
			// OBDException's cause is e rather than that root cause.
			CorbaExceptionUtil.throwOBDException(e, new CBSErrorMsg(OBBufferErrorException.OBD_FAIL, "h", "缓冲区失败"));
			fail();
		} catch (OBDException o) {
			assertTrue(o.getMessage().startsWith("缓冲区失败java.lang.IllegalStateException: root cause"));
			assertSame(e, o.getCause());
		}
		try {
			// With any other code, here 5, the message starts with the root cause's text.
			CorbaExceptionUtil.throwOBDException(e, new CBSErrorMsg(5, "h", "缓冲区失败"));
			fail();
		} catch (OBDException o) {
			assertTrue(o.getMessage().startsWith("java.lang.IllegalStateException: root cause"));
		}
	}
}
