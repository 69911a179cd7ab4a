package weblogic.corba.orb;

import com.beasys.Tobj_Bootstrap;
import com.sun.corba.ee.impl.orb.ORBImpl;

/**
 * Stand-in for WebLogic's ORB: hands on to the glassfish ORB. Its Tuxedo connector part maps
 * corbaloc:tgiop:&lt;domain&gt;/&lt;key&gt; to the domain's address, the system property
 * "&lt;domain&gt;.NWAddr".
 */
public class ORB extends ORBImpl {
	private static final String TGIOP = "corbaloc:tgiop:";

	public org.omg.CORBA.Object string_to_object(String str) {
		if (!str.startsWith(TGIOP)) {
			return super.string_to_object(str);
		}
		String domainAndKey = str.substring(TGIOP.length());
		int slash = domainAndKey.indexOf('/');
		String address = System.getProperty(domainAndKey.substring(0, slash) + ".NWAddr");
		return new Tobj_Bootstrap(this, address).resolve_initial_references(domainAndKey.substring(slash + 1));
	}
}
