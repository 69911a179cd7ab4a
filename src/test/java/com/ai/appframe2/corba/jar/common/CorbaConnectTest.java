/*
 * One TuxedoDomain holding the customer factory serves the whole class; CorbaInitial's private
 * settings are read by reflection, and system properties route BootstrapFactory and the weblogic
 * ORB class to the domain's address. Tests pick a connect method through connectWith, and reset
 * restores the direct method after each test so no choice leaks into the next.
 */
package com.ai.appframe2.corba.jar.common;

import static org.junit.Assert.*;

import com.beasys.Tobj.FactoryFinderHelper;

import customer.Customer;
import customer.CustomerCorbaImpl;
import customer.CustomerEnhancer;
import customer.CustomerFactory;
import customer.CustomerFactoryHelper;
import customer.CustomerFactoryImpl;
import customer.CustomerService;
import customer.CustomerServiceHelper;
import customer.CustomerServiceOperations;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tuxedo.TuxedoDomain;

public class CorbaConnectTest {
	private static TuxedoDomain domain;
	private static Properties settings;

	/**
	 * find_service returns null for any version but VERSION, so this binding only works if the
	 * base class passes getModuleVersion to the named method.
	 */
	static class VersionedCorbaImpl extends AbstractCorbaImpl {
		protected Class getBindFactoryHelperClass() {
			return CustomerFactoryHelper.class;
		}

		protected Class getBindClass() {
			return CustomerServiceOperations.class;
		}

		protected Class getBindHelperClass() {
			return CustomerServiceHelper.class;
		}

		protected String getModuleVersion() {
			return CustomerFactoryImpl.VERSION;
		}

		protected Method getBindFactoryFindBindMethod() throws Exception {
			return CustomerFactory.class.getMethod("find_service", String.class);
		}
	}

	@BeforeClass
	public static void startDomain() throws Exception {
		domain = TuxedoDomain.start();
		domain.register_factory(new CustomerFactoryImpl(), CustomerFactoryHelper.id());
		Field p = CorbaInitial.class.getDeclaredField("p");
		p.setAccessible(true);
		// This is the live Properties object, so later setProperty calls change what CorbaInitial
		// sees.
		settings = (Properties) p.get(null);
		String address = settings.getProperty("ORB.Address");
		// Matches the key BootstrapFactory reads for a pool of this name.
		System.setProperty(settings.getProperty("ORB.WLECPoolName") + ".PrimaryAddresses", address);
		// weblogic.corba.orb.ORB resolves tgiop locations through the domain id plus .NWAddr, and
		// Tobj_Bootstrap strips the leading //.
		System.setProperty(settings.getProperty("ORB.DomainID") + ".NWAddr", "//" + address);
		System.setProperty("java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory");
	}

	@AfterClass
	public static void stopDomain() {
		domain.stop();
	}

	@After
	public void reset() {
		connectWith(CorbaInitial.CONNECT_METHOD_DIRECT);
	}

	/**
	 * Clearing the cached finder makes the next getFactoryFinderObject resolve again under the new
	 * method.
	 */
	private static void connectWith(String method) {
		settings.setProperty("ORB.ConnectMethod", method);
		CorbaInitial.factoryFinderObject = null;
	}

	/**
	 * Sends the name in enhanced CORBA form and decodes the returned city, e.g. 张三 gives 北京.
	 */
	private static String cityOf(CustomerService service, String name) throws Exception {
		Customer request = new Customer(name, null, 0, 0);
		new CustomerEnhancer().enhance(request);
		return ChineseDecode.corba2java(service.query(request).city);
	}

	@Test
	public void everyConnectMethodFindsTheFactoryFinder() throws Exception {
		String[] methods = { CorbaInitial.CONNECT_METHOD_TOBJ, CorbaInitial.CONNECT_METHOD_WLEC,
				CorbaInitial.CONNECT_METHOD_WTC, CorbaInitial.CONNECT_METHOD_DIRECT };
		for (String method : methods) {
			connectWith(method);
			CustomerFactory factory = CustomerFactoryHelper.narrow(FactoryFinderHelper
					.narrow(CorbaInitial.getFactoryFinderObject()).find_one_factory_by_id(CustomerFactoryHelper.id()));
			assertEquals(method, "北京", cityOf(factory.get_service(), "张三"));
		}
		connectWith("CONNECT_METHOD_X");
		try {
			CorbaInitial.getFactoryFinderObject();
			fail();
		} catch (Exception e) {
			assertEquals("不支持的corba连接方式:CONNECT_METHOD_X", e.getMessage());
		}
	}

	@Test
	public void boundObjectComesFromTheFactoryAndIsCached() throws Exception {
		assertEquals("上海", cityOf(new CustomerCorbaImpl().getService(), "李四"));
		// The finder is cleared and the method unknown, so any new lookup would throw; success
		// shows the bound service was cached by the first call.
		connectWith("CONNECT_METHOD_X");
		assertEquals("北京", cityOf(new CustomerCorbaImpl().getService(), "张三"));
	}

	@Test
	public void fallbackCallsTheNamedMethodWithTheModuleVersion() throws Exception {
		CustomerService service = (CustomerService) new VersionedCorbaImpl().getCorbaObject();
		assertEquals("北京", cityOf(service, "张三"));
	}

	@Test
	public void noBoundObjectIsAnError() {
		// The same bind class as VersionedCorbaImpl without its version and find-method hooks
		// leaves no way to obtain an object.
		AbstractCorbaImpl impl = new AbstractCorbaImpl() {
			protected Class getBindFactoryHelperClass() {
				return CustomerFactoryHelper.class;
			}

			protected Class getBindClass() {
				return CustomerServiceOperations.class;
			}
		};
		try {
			impl.getCorbaObject();
			fail();
		} catch (Exception e) {
			assertEquals("无法获得corba对象", e.getMessage());
		}
	}
}
