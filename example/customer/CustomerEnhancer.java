/*
 * Gives the base enhancer Customer's layout: name, city and age take marker bits 0, 1 and 2 by
 * their position in this array.
 */
package customer;

import com.ai.appframe2.corba.jar.common.AbstractStructEnhancer;

import java.lang.reflect.Field;

/**
 * Customer结构的字段顺序及标记字段。
 */
public class CustomerEnhancer extends AbstractStructEnhancer {
	public Field[] getSortedFields() throws Exception {
		return new Field[] { Customer.class.getField("name"), Customer.class.getField("city"),
				Customer.class.getField("age") };
	}

	public Field getMarkerField() throws Exception {
		return Customer.class.getField("marker");
	}
}
