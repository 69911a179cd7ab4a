/*
 * Prepares POJOs for CORBA transfer. enhance walks arrays recursively and, for each element,
 * rewrites String fields into the CORBA encoding. It then stores a long bit mask of the non-empty
 * fields in a marker field. The subclass supplies the ordered field list and the marker field, and
 * both are looked up once per instance and reused.
 */
package com.ai.appframe2.corba.jar.common;

import com.ai.appframe2.corba.jar.StructEnhancer;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * StructEnhancer抽象类，为了多语言支持
 * 
 * 
 */
public abstract class AbstractStructEnhancer implements StructEnhancer{
    
    // 静态log
    private static transient Log log = LogFactory.getLog(AbstractStructEnhancer.class);

    protected Field[] field = null;

    protected Field markerField = null;
    
	public AbstractStructEnhancer() {
	}

	public Object enhance(final Object obj) throws Exception{
        // Nested arrays recurse until a non-array element is reached, and a null top-level obj
        // throws NullPointerException.
        if (obj.getClass().isArray()) {
            int length = Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                enhance(Array.get(obj, i));
            }
        } else {
            enhanceSingleObject(obj);
        }
        return obj;
    }

	protected Object enhanceSingleObject(Object obj) throws Exception{
	    if (field == null){
		    field = getSortedFields();
	    }
	    if (markerField == null){
	    	markerField = getMarkerField();
	    }
	    // Null strings become empty strings here, which also keeps the toString call in the marker
	    // loop below from failing.
	    for (int i = 0; i < field.length; i++) {
	        if (field[i].getType().equals(String.class)) {
	            if (field[i].get(obj) == null) {
	                field[i].set(obj, "");
	            } else {
	                field[i].set(obj, ChineseDecode.java2corba(field[i]
	                        .get(obj).toString()));
	            }
	        }
	    }
	    // 每个非空属性在long类型的标记中按其序号置位
	    long llMarker = 0;
	    // Bit i matches position i in getSortedFields. For example, int a=5, String b="  ", long
	    // c=7 sets bits 0 and 2, giving marker 5. Zero primitives, blank strings, null dates and
	    // fields of any other type leave their bit clear.
	    for (int i = 0; i < field.length; i++) {
	        if (field[i].getType().equals(Short.TYPE)){
                if (field[i].getShort(obj) !=0) {
    	       	    llMarker = llMarker | (1L << i);
	            }
	        }
	        else if (field[i].getType().equals(Integer.TYPE)){
	            if (field[i].getInt(obj)  !=0) {
    	       	    llMarker = llMarker | (1L << i);
	            }	        	
	        }	        
	        else if (field[i].getType().equals(Long.TYPE)){
	            if (field[i].getLong(obj)  !=0) {
    	       	    llMarker = llMarker | (1L << i);
	            }
	        }
	        else if (field[i].getType().equals(String.class)){
	            if (StringUtils.isBlank(field[i].get(obj).toString()) == false) {
    	       	    llMarker = llMarker | (1L << i);
	            }
	        }
	        else if (field[i].getType().equals(java.util.Date.class)){
	            if (field[i].get(obj)  != null) {
    	       	    llMarker = llMarker | (1L << i);
	            }
	        }
			
		}    
	    
	    // The marker is written as a Long, so the marker field must accept that value.
	    markerField.set(obj, new Long(llMarker));
	    return obj;
	}
	
	public static void main(String[] args) throws Exception{
	
	}
}
