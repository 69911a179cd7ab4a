package weblogic.corba.orb;

import com.sun.corba.ee.impl.orb.ORBImpl;

/**
 * Stand-in for WebLogic's ORB: hands on to the glassfish ORB.
 */
public class ORB extends ORBImpl {
}
