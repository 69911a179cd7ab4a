package weblogic.jndi;

import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import org.omg.CORBA.ORB;

/**
 * Stand-in for the application server's JNDI: its context answers only lookup("java:comp/ORB"),
 * with the container's one ORB, of class weblogic.corba.orb.ORB.
 */
public class WLInitialContextFactory implements InitialContextFactory {
	private static ORB containerOrb;

	private static synchronized ORB containerOrb() {
		if (containerOrb == null) {
			Properties props = new Properties();
			props.put("org.omg.CORBA.ORBClass", "weblogic.corba.orb.ORB");
			containerOrb = ORB.init(new String[0], props);
		}
		return containerOrb;
	}

	/**
	 * The environment table is ignored here, unlike WebLogic's factory, which reads settings such
	 * as the provider URL from it.
	 */
	public Context getInitialContext(Hashtable<?, ?> environment) {
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
				(proxy, method, args) -> {
					if (!method.getName().equals("lookup")) {
						throw new OperationNotSupportedException(method.getName());
					}
					if (!"java:comp/ORB".equals(String.valueOf(args[0]))) {
						throw new NameNotFoundException(String.valueOf(args[0]));
					}
					return containerOrb();
				});
	}
}
