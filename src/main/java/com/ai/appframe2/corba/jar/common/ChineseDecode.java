/*
 * Converts strings between the JVM form and the byte-per-character form used over CORBA.
 * java2corba encodes as GBK and reads each byte back as one ISO-8859-1 character, and corba2java
 * reverses this. The containment checks compare the platform-default byte length with the
 * character length, so pure ASCII text is returned unchanged.
 */
package com.ai.appframe2.corba.jar.common;

public final class ChineseDecode {
	// ISO8859－1是欧洲字符集
	// gbk是中文字符集，包含了某些欧洲字符
	private static String iso88591togbk(String str) throws Exception {
		return new String(str.getBytes("iso-8859-1"), "gbk");
	}
	private static String gbktoiso88591(String str) throws Exception {
		return new String(str.getBytes("gbk"), "iso-8859-1");
	}
	public static String java2corba(String str) throws Exception {
		return gbktoiso88591(str);
	}
	public static String corba2java(String str) throws Exception {
		return iso88591togbk(str);
	}
    /**
     * 字节长度与字符长度不同时认为包含中文
     */
    public static boolean isContainChinese(String str) throws Exception{
    	boolean rtn = false;
		int byteLength = str.getBytes().length;
		int strLength = str.length();
		if (byteLength != strLength) {
			rtn = true;
		}  
        return rtn;
    }
    
    /**
     * 包含中文时转换为java编码，否则原样返回
     */
    public static String rtnStringIsContainChinese(String str) throws Exception{
    	String rtn = str;
		int byteLength = str.getBytes().length;
		int strLength = str.length();
		if (byteLength != strLength) {
			rtn = corba2java(str);
		}  
        return rtn;
    }
    /**
     * 逐个转换包含中文的元素，直接修改传入的数组
     */
    public static String[] rtnStringIsContainChinese(String[] str) throws Exception{
    	// Modifies the given array in place and returns that same array, and a null element throws
    	// NullPointerException.
    	for(int i = 0;i<str.length;i++){
    		int byteLength = str[i].getBytes().length;
    		int strLength = str[i].length();
    		if (byteLength != strLength) {
    			str[i] = corba2java(str[i]);
    		}  
    	}
        return str;
    }
}
