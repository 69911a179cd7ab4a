package com.beasys;

import org.omg.CORBA.ORB;

/**
 * Stand-in for a WebLogic WLEC connection pool: the pool's address is the system property
 * "&lt;poolName&gt;.PrimaryAddresses".
 */
public class BootstrapFactory {
	public static Tobj_Bootstrap getClientContext(String poolName) {
		String address = System.getProperty(poolName + ".PrimaryAddresses");
		if (address == null) {
			throw new IllegalStateException("no address for WLEC pool " + poolName);
		}
		return new Tobj_Bootstrap(ORB.init((String[]) null, System.getProperties()), address);
	}
}
