package com.ai.appframe2.corba.jar;

import java.lang.reflect.Field;

/**
 * <b>实现方案:</b>
 *
 * <ul>
 * <li>Field[] getSortedFields() 返回按顺序排列的POJO字段，需要使用者自己定制该方法</li>
 * <li>Field getMarkerField() 返回保存字段标记的属性</li>
 * <li>Object enhance(Object obj) 转换字符串字段的编码并设置字段标记</li>
 * </ul>
 */
public interface StructEnhancer {
	
	/**
	 * The array order fixes the marker bit of each field, so it must be stable and hold at most 64
	 * entries.
	 */
	public Field[] getSortedFields() throws Exception;
	
	/**
	 * 获取DTO传输属性的标记.
	 */
	public Field getMarkerField() throws Exception;
	
	
	/**
	 * May change the object in place; see implementations for arrays.
	 */
	public Object enhance(Object obj) throws Exception;
	

}
