package tuxedo;

import com.beasys.Tobj._FactoryFinderImplBase;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;

/**
 * Stand-in for a Tuxedo domain (the host is not rebuilt): a FactoryFinder servant on a server ORB
 * that listens at ORB.Address of orb.properties, answering find_one_factory_by_id from the
 * factories registered with register_factory.
 */
public class TuxedoDomain extends _FactoryFinderImplBase {
	private final Map<String, org.omg.CORBA.Object> factories = new ConcurrentHashMap<>();
	private final ORB orb;

	private TuxedoDomain(ORB orb) {
		this.orb = orb;
	}

	public static TuxedoDomain start() throws Exception {
		Properties settings = new Properties();
		try (InputStream in = TuxedoDomain.class.getClassLoader().getResourceAsStream("orb.properties")) {
			settings.load(in);
		}
		String address = settings.getProperty("ORB.Address");
		int colon = address.lastIndexOf(':');
		Properties props = new Properties();
		props.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
		props.put("com.sun.corba.ee.ORBServerHost", address.substring(0, colon));
		props.put("com.sun.corba.ee.ORBServerPort", address.substring(colon + 1));
		ORB orb = ORB.init(new String[0], props);
		TuxedoDomain domain = new TuxedoDomain(orb);
		orb.connect(domain);
		((com.sun.corba.ee.spi.orb.ORB) orb).register_initial_reference("FactoryFinder", domain);
		Thread runner = new Thread(orb::run, "TuxedoDomain");
		runner.setDaemon(true);
		runner.start();
		return domain;
	}

	public void register_factory(org.omg.CORBA.Object factory, String factory_id) {
		orb.connect(factory);
		factories.put(factory_id, factory);
	}

	public org.omg.CORBA.Object find_one_factory_by_id(String factory_id) {
		org.omg.CORBA.Object factory = factories.get(factory_id);
		if (factory == null) {
			throw new OBJECT_NOT_EXIST("no factory registered as " + factory_id);
		}
		return factory;
	}

	public void stop() {
		orb.shutdown(true);
		orb.destroy();
	}
}
