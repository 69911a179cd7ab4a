package com.beasys;

import org.omg.CORBA.ORB;

/**
 * Stand-in for the Tuxedo bootstrap object: resolves an initial reference at the listener's
 * address ("//host:port" or "host:port") through the given ORB.
 */
public class Tobj_Bootstrap {
	private final ORB orb;
	private final String address;

	public Tobj_Bootstrap(ORB orb, String address) {
		this.orb = orb;
		this.address = address.startsWith("//") ? address.substring(2) : address;
	}

	public org.omg.CORBA.Object resolve_initial_references(String id) {
		return orb.string_to_object("corbaloc::" + address + "/" + id);
	}
}
