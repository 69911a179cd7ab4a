package com.ai.appframe2.corba.jar.util;

import com.ai.appframe2.corba.jar.common.ChineseDecode;
import com.ai.appframe2.corba.jar.common.CommonStructWeaken;

import java.util.ArrayList;

import org.omg.CORBA.portable.IDLEntity;

/**
 * <p>
 * Title:传送信息用的Helper类
 * </p>
 * <p>
 * Description: 从server端把信息返回到client端的类,提供向server端放入信息和取出信息的方法
 * </p>
 */
public class IDLArrayList extends ArrayList {

	/**
	 * 将结构对象弱化为客户端可操作的对象(不加入列表)
	 */
	public void add(IDLEntity struct) {
		// Structures are weakened in place but never stored, so the list size does not change.
		try {
			CommonStructWeaken.getInstance().weaken(struct);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * add a boolean value.
	 */
	public void add(boolean value) {
		// Primitive adders box the value; typed getters read it back through toString and parse,
		// so any element whose text parses is accepted.
		super.add(new Boolean(value));
	}

	/**
	 * add a byte value.
	 */
	public void add(byte value) {
		super.add(new Byte(value));
	}

	/**
	 * add a short value.
	 */
	public void add(short value) {
		super.add(new Short(value));
	}

	/**
	 * add a integer value.
	 */
	public void add(int value) {
		super.add(new Integer(value));
	}

	/**
	 * add a long value.
	 */
	public void add(long value) {
		super.add(new Long(value));
	}

	/**
	 * add a float value.
	 */
	public void add(float value) {
		super.add(new Float(value));
	}

	/**
	 * add a double value.
	 */
	public void add(double value) {
		super.add(new Double(value));
	}

	/**
	 * 添加字符串,先经ChineseDecode转换
	 * 
	 * @param value
	 */
	public void add(String value) {
		try {
			// Strings pass through ChineseDecode both when stored and when read, so a raw get
			// returns the stored form, not the getString form.
			super.add(ChineseDecode.java2corba(value));
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * 取布尔量
	 * 
	 * @param index
	 * @return boolean
	 */
	public boolean getBoolean(int index) {
		// Any text other than "true", ignoring case, reads as false rather than failing.
		return Boolean.valueOf(super.get(index).toString()).booleanValue();
	}

	/**
	 * 取布尔量数组
	 * 
	 * @param index
	 * @return boolean[]
	 */
	public boolean[] getBooleans(int index) {
		// Array getters cast directly; a stored element of another type throws ClassCastException.
		return (boolean[]) super.get(index);
	}

	/**
	 * 取字元量
	 * 
	 * @param index
	 * @return char
	 */
	public char getChar(int index) {
		// Always throws, even for a valid index.
		throw new RuntimeException("目前还不支持");
	}

	/**
	 * 取字元量数组
	 * 
	 * @param index
	 * @return char[]
	 */
	public char[] getChars(int index) {
		return (char[]) super.get(index);
	}

	/**
	 * 取整数字量
	 * 
	 * @param index
	 * @return byte
	 */
	public byte getByte(int index) {
		// Parsing throws NumberFormatException for text outside the byte range, for example 300.
		return Byte.parseByte(super.get(index).toString());
	}

	/**
	 * 取整数字量数组
	 * 
	 * @param index
	 * @return byte[]
	 */
	public byte[] getBytes(int index) {
		return (byte[]) super.get(index);
	}

	/**
	 * 取整数量
	 * 
	 * @param index
	 * @return int
	 */
	public int getInt(int index) {
		return Integer.parseInt(super.get(index).toString());
	}

	/**
	 * 取整数量数组
	 * 
	 * @param index
	 * @return int[]
	 */
	public int[] getInts(int index) {
		return (int[]) super.get(index);
	}

	/**
	 * 取短整数量
	 * 
	 * @param index
	 * @return short
	 */
	public short getShort(int index) {
		return Short.parseShort(super.get(index).toString());
	}

	/**
	 * 取短整数量数组
	 * 
	 * @param index
	 * @return short[]
	 */
	public short[] getShorts(int index) {
		return (short[]) super.get(index);
	}

	/**
	 * 取长整数量
	 * 
	 * @param index
	 * @return long
	 */
	public long getLong(int index) {
		return Long.parseLong(super.get(index).toString());
	}

	/**
	 * 取长整数量数组
	 * 
	 * @param index
	 * @return long[]
	 */
	public long[] getLongs(int index) {
		return (long[]) super.get(index);
	}

	/**
	 * 取双精密浮点量
	 * 
	 * @param index
	 * @return double
	 */
	public double getDouble(int index) {
		return Double.parseDouble(super.get(index).toString());
	}

	/**
	 * 取双精密浮点量数组
	 * 
	 * @param index
	 * @return double[]
	 */
	public double[] getDoubles(int index) {
		return (double[]) super.get(index);
	}

	/**
	 * 取字符串
	 * 
	 * @param index
	 * @return String
	 */
	public String getString(int index) {
		String ss = null;
		try {
			// A non-String element throws ClassCastException here, which is rethrown wrapped in a
			// RuntimeException.
			ss = (String) super.get(index);
			ss = ChineseDecode.rtnStringIsContainChinese(ss);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		return ss;
	}

	/**
	 * 取字符串数组
	 * 
	 * @param index
	 * @return String[]
	 */
	public String[] getStrings(int index) {
		String[] ss = null;
		try {
			ss = (String[]) super.get(index);
			ss = ChineseDecode.rtnStringIsContainChinese(ss);

		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		return ss;
	}
}
