/*
 * Checks that each typed getter returns what was added, that string arrays come back decoded, that
 * a struct is weakened rather than stored, and that getChar is unsupported.
 */
package com.ai.appframe2.corba.jar.util;

import static org.junit.Assert.*;

import com.ai.appframe2.corba.jar.common.ChineseDecode;

import org.junit.Test;
import org.omg.CORBA.portable.IDLEntity;

public class IDLArrayListTest {
	public static class Struct implements IDLEntity {
		public String name;
	}

	@Test
	public void typedGettersGiveBackWhatWasAdded() throws Exception {
		// The OBDArrayList subtype is exercised only through IDLArrayList's getters.
		IDLArrayList list = new OBDArrayList();
		list.add(true);
		list.add((byte) 7);
		list.add((short) 300);
		list.add(70000);
		list.add(5000000000L);
		list.add(2.5d);
		list.add("张三");
		list.add(new String[] { ChineseDecode.java2corba("李四"), "abc" });
		list.add((Object) new int[] { 1, 2 });
		assertTrue(list.getBoolean(0));
		assertEquals(7, list.getByte(1));
		assertEquals(300, list.getShort(2));
		assertEquals(70000, list.getInt(3));
		assertEquals(5000000000L, list.getLong(4));
		assertEquals(2.5d, list.getDouble(5), 0);
		assertEquals("张三", list.getString(6));
		// Element 7 was stored in CORBA form and comes back decoded, while plain abc is unchanged.
		assertArrayEquals(new String[] { "李四", "abc" }, list.getStrings(7));
		assertArrayEquals(new int[] { 1, 2 }, list.getInts(8));
	}

	@Test
	public void addingAStructWeakensItWithoutStoringIt() throws Exception {
		IDLArrayList list = new IDLArrayList();
		Struct s = new Struct();
		s.name = ChineseDecode.java2corba("王五");
		list.add(s);
		assertEquals("王五", s.name);
		assertEquals(0, list.size());
	}

	@Test(expected = RuntimeException.class)
	public void getCharIsNotSupported() {
		IDLArrayList list = new IDLArrayList();
		list.add((Object) new char[] { 'a' });
		// Throws even though a char array sits at this index.
		list.getChar(0);
	}
}
