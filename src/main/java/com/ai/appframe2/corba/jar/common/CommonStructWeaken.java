/*
 * Singleton that reverses the CORBA string encoding on data objects. weaken finds the innermost
 * component type of a possibly nested array and takes its public fields. It then visits every
 * non-array element and converts each non-null String field whose default-charset byte length
 * differs from its character length through ChineseDecode.corba2java.
 */
package com.ai.appframe2.corba.jar.common;

import com.ai.appframe2.corba.jar.StructWeaken;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

public class CommonStructWeaken implements StructWeaken {
	private static CommonStructWeaken instance = new CommonStructWeaken();


	private CommonStructWeaken() {
	}
	public static CommonStructWeaken getInstance() {
		return instance;
	}

	public Object weaken(Object obj) throws Exception {
		Class elementClass = obj.getClass();
	    while (elementClass.isArray()) {
	        Class typeClass = elementClass.getComponentType();
	        if (typeClass != null) {
	            elementClass = typeClass;
	        }
	    }
        // Fields come from the declared component type, so public fields that exist only on
        // element subclasses are not visited, while inherited public fields are included.
        Field[] field = elementClass.getFields();
		return weakenByField(obj, field);
	}

    private Object weakenByField(Object obj, Field[] field) throws Exception {
        if (obj.getClass().isArray()) {
            int length = Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                weakenByField(Array.get(obj, i), field);
            }
        } else {
            weakenSingleObject(obj, field);
        }
        return obj;
    }

	protected Object weakenSingleObject(Object obj, Field[] field) throws Exception {
		for (int i = 0; i < field.length; i++) {
			if (field[i].getType().equals(String.class)) {
				if (field[i].get(obj) != null) {
					if (ChineseDecode
							.isContainChinese(field[i].get(obj).toString()))
						field[i].set(obj, ChineseDecode.corba2java(field[i]
								.get(obj).toString()));
				}
			}
		}
		return obj;
	}

}
