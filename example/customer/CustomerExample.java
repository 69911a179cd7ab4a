/*
 * Each name is enhanced into CORBA form and marked before the query, and the reply or
 * NoSuchCustomer is weakened back to Java strings before printing; the finally block stops the
 * domain even when a query throws.
 */
package customer;

import com.ai.appframe2.corba.jar.common.CommonStructWeaken;
import com.ai.appframe2.corba.jar.util.CorbaExceptionUtil;

import tuxedo.TuxedoDomain;

/**
 * 启动替身Tuxedo域并注册工厂，然后按命令行给出的姓名逐个查询客户。
 */
public class CustomerExample {
	public static void main(String[] args) throws Exception {
		TuxedoDomain domain = TuxedoDomain.start();
		try {
			// The factory has to be registered under this id before getService looks it up.
			domain.register_factory(new CustomerFactoryImpl(), CustomerFactoryHelper.id());
			CustomerService service = new CustomerCorbaImpl().getService();
			for (String name : args) {
				Customer request = new Customer(name, null, 0, 0);
				new CustomerEnhancer().enhance(request);
				try {
					Customer reply = (Customer) CommonStructWeaken.getInstance().weaken(service.query(request));
					System.out.println(reply.name + ": " + reply.city + ", " + reply.age + " (marker " + reply.marker + ")");
				} catch (NoSuchCustomer e) {
					CommonStructWeaken.getInstance().weaken(e);
					System.out.println(name + ": " + CorbaExceptionUtil.throwBusinessException(e).getMessage());
				}
			}
		} finally {
			domain.stop();
		}
	}
}
