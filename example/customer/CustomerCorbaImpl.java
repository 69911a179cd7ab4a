/*
 * The hooks name the factory helper and bound type the base class binds with; getService casts the
 * bound object to CustomerService.
 */
package customer;

import com.ai.appframe2.corba.jar.common.AbstractCorbaImpl;

/**
 * 通过工厂获得客户查询服务。
 */
public class CustomerCorbaImpl extends AbstractCorbaImpl {
	protected Class getBindFactoryHelperClass() {
		return CustomerFactoryHelper.class;
	}

	protected Class getBindClass() {
		return CustomerService.class;
	}

	public CustomerService getService() throws Exception {
		return (CustomerService) getCorbaObject();
	}
}
