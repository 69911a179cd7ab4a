/*
 * Contract for converting CORBA-side data objects back into application POJOs.
 */
package com.ai.appframe2.corba.jar;

/**
 * Corba多语言数据转企业应用的POJO代码
 * 
 */
public interface StructWeaken {
	public Object weaken(Object obj) throws Exception;
}
