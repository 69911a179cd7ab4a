package com.ai.appframe2.corba.jar.common;

public class PrimitiveUtil {

	/**
	 * @return  double
	 */
	public static double doubleEmpty() {
		// Zero stands for an empty value of each primitive type.
		return 0.0D;
	}

	/**
	 * @return short
	 */
	public static short shortEmpty() {
		return (short)0;
	}

	/**
	 * @return int
	 */
	public static int intEmpty() {
		return 0;
	} 
	
	/**
	 * @return long
	 */
	public static long longEmpty() { 
		return 0L;
	} 

}
