/*
 * Checks the Chinese text conversion, the enhancer that encodes outgoing struct strings and sets
 * marker bits, and the weakener that decodes incoming structs and nested arrays.
 */
package com.ai.appframe2.corba.jar.common;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Test;
import org.omg.CORBA.portable.IDLEntity;

public class StructConversionTest {
	public static class Req implements IDLEntity {
		public String name;
		public String note;
		public short s;
		public int i;
		public long l;
		public Date d;
		public long marker;
	}

	static class ReqEnhancer extends AbstractStructEnhancer {
		/**
		 * Array position fixes the marker bit: name is bit 0 and d bit 5; marker itself is not
		 * listed.
		 */
		public Field[] getSortedFields() throws Exception {
			String[] names = { "name", "note", "s", "i", "l", "d" };
			Field[] f = new Field[names.length];
			for (int k = 0; k < names.length; k++) {
				f[k] = Req.class.getField(names[k]);
			}
			return f;
		}

		public Field getMarkerField() throws Exception {
			return Req.class.getField("marker");
		}
	}

	@Test
	public void chineseTextSurvivesTheRoundTrip() throws Exception {
		String corba = ChineseDecode.java2corba("中文abc");
		// One char per GBK byte: two bytes per Chinese character plus three letters gives 7.
		assertEquals("中文abc".getBytes("GBK").length, corba.length());
		assertEquals("中文abc", ChineseDecode.corba2java(corba));
		assertTrue(ChineseDecode.isContainChinese(corba));
		assertFalse(ChineseDecode.isContainChinese("abc"));
		assertEquals("中文abc", ChineseDecode.rtnStringIsContainChinese(corba));
		assertEquals("abc", ChineseDecode.rtnStringIsContainChinese("abc"));
		String[] arr = { corba, "abc" };
		ChineseDecode.rtnStringIsContainChinese(arr);
		assertArrayEquals(new String[] { "中文abc", "abc" }, arr);
	}

	@Test
	public void enhanceConvertsStringsAndMarksSetFields() throws Exception {
		Req r = new Req();
		r.name = "张三";
		r.i = 5;
		r.d = new Date();
		new ReqEnhancer().enhance(r);
		assertEquals(ChineseDecode.java2corba("张三"), r.name);
		assertEquals("", r.note);
		// name gives bit 0, i=5 bit 3 and d bit 5, so 1+8+32=41; the null note becomes "" without
		// a bit, and zero s and l stay unmarked.
		assertEquals((1L << 0) | (1L << 3) | (1L << 5), r.marker);

		Req a = new Req();
		a.note = "  ";
		a.s = 1;
		a.l = 9;
		Req b = new Req();
		b.note = "李四";
		new ReqEnhancer().enhance(new Req[] { a, b });
		// A blank note gets no bit; s=1 and l=9 give bits 2 and 4 (20), and b's note alone gives
		// bit 1.
		assertEquals((1L << 2) | (1L << 4), a.marker);
		assertEquals(1L << 1, b.marker);
		assertEquals(ChineseDecode.java2corba("李四"), b.note);
	}

	@Test
	public void weakenConvertsBackStructsAndNestedArrays() throws Exception {
		Req r = new Req();
		r.name = ChineseDecode.java2corba("张三");
		r.note = "abc";
		CommonStructWeaken.getInstance().weaken(r);
		assertEquals("张三", r.name);
		assertEquals("abc", r.note);

		Req x = new Req();
		x.name = ChineseDecode.java2corba("李四");
		Req y = new Req();
		y.name = ChineseDecode.java2corba("王五");
		// Arrays nested two deep are walked down to each struct.
		CommonStructWeaken.getInstance().weaken(new Req[][] { { x }, { y } });
		assertEquals("李四", x.name);
		assertEquals("王五", y.name);
	}
}
