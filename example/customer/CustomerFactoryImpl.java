/*
 * get_service connects the one shared ServiceImpl to this factory's ORB on each call and returns
 * it, and find_service does so only for VERSION. query decodes the name for the lookup, echoes
 * name and marker as received, encodes the city, and turns other failures into DATA_CONVERSION.
 */
package customer;

import com.ai.appframe2.corba.jar.common.ChineseDecode;

import java.util.HashMap;
import java.util.Map;

/**
 * 示例服务端：工厂及其客户查询服务，字符串按CORBA端的GBK字节形式收发。
 */
public class CustomerFactoryImpl extends _CustomerFactoryImplBase {
	public static final String VERSION = "1.0";

	private final CustomerService service = new ServiceImpl();

	public CustomerService get_service() {
		_orb().connect(service);
		return service;
	}

	public org.omg.CORBA.Object find_service(String version) {
		// Any other version, null included, gives a null reference.
		return VERSION.equals(version) ? get_service() : null;
	}

	static class ServiceImpl extends _CustomerServiceImplBase {
		private final Map<String, Customer> table = new HashMap<>();

		ServiceImpl() {
			table.put("张三", new Customer("张三", "北京", 30, 0));
			table.put("李四", new Customer("李四", "上海", 41, 0));
		}

		public Customer query(Customer request) throws NoSuchCustomer {
			try {
				Customer found = table.get(ChineseDecode.corba2java(request.name));
				if (found == null) {
					throw new NoSuchCustomer(request.name);
				}
				return new Customer(request.name, ChineseDecode.java2corba(found.city), found.age, request.marker);
			} catch (NoSuchCustomer e) {
				// Rethrown first so the catch below does not wrap it as DATA_CONVERSION.
				throw e;
			} catch (Exception e) {
				throw new org.omg.CORBA.DATA_CONVERSION(e.getMessage());
			}
		}
	}
}
