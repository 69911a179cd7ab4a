/*
 * Builds and caches the CORBA FactoryFinder reference used by AbstractCorbaImpl. Connection
 * settings come from orb.properties, loaded once from the context class loader when the class
 * initialises. The ORB.ConnectMethod value selects one of four ways to create an ORB and resolve
 * the FactoryFinder. The result is kept in a static field, so later calls return it directly.
 */
package com.ai.appframe2.corba.jar.common;

import com.beasys.BootstrapFactory;
import com.beasys.Tobj_Bootstrap;

import java.util.Properties;

import javax.naming.InitialContext;

import org.apache.commons.lang.StringUtils;
import org.omg.CORBA.ORB;

public class CorbaInitial {

  private static Properties p = null;
  static {
    // A missing or unreadable orb.properties makes class initialisation fail with a
    // RuntimeException, and the class cannot be used afterwards.
    try (java.io.InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("orb.properties")) {
      p = new Properties();
      p.load(in);
    }
    catch (Exception ex) {
        throw new RuntimeException("初始化异常",ex);
    }
  }
  /**
   * the tobj connecting method
   */
  public static final String CONNECT_METHOD_TOBJ = "CONNECT_METHOD_TOBJ";
  /**
   * connecting through a WLEC connection pool
   */
  public static final String CONNECT_METHOD_WLEC = "CONNECT_METHOD_WLEC";
  /**
   * the direct corba access method
   */
  public static final String CONNECT_METHOD_DIRECT = "CONNECT_METHOD_DIRECT";
  /**
   * connecting through the container ORB with tgiop
   */
  public static final String CONNECT_METHOD_WTC = "CONNECT_METHOD_WTC";

  private static org.omg.CORBA.ORB orb = null;
  public static org.omg.CORBA.Object factoryFinderObject = null;
  /**
   * 获得CORBA FactoryFinder
   *
   * @return FactoryFinder
   * @throws Exception
   */
  public static org.omg.CORBA.Object getFactoryFinderObject() throws Exception {
      // Once set, the cached reference is returned without reading the properties again. If
      // ORB.ConnectMethod is absent, the first equals call throws NullPointerException.
      if (factoryFinderObject == null) {
          // Direct mode clears the ORBClass and ORBSingletonClass system properties so ORB.init
          // picks the default ORB. It then resolves FactoryFinder from a corbaloc URL, e.g.
          // ORB.Address host:port gives corbaloc::host:port/FactoryFinder.
          if (getConnectMethod().equals(CONNECT_METHOD_DIRECT)) {
              //delete the ORB class properties from the system properties
              Properties systemProperties = System.getProperties();
              if (StringUtils.isBlank(systemProperties.getProperty("org.omg.CORBA.ORBClass")) == false) {
                  systemProperties.remove("org.omg.CORBA.ORBClass");
              }
              if (StringUtils.isBlank(systemProperties.getProperty("org.omg.CORBA.ORBSingletonClass")) == false) {
                  systemProperties.remove("org.omg.CORBA.ORBSingletonClass");
              }
    
              String[] orbArgs = {
                              "-ORBInitRef", "FactoryFinder=corbaloc::" + getAddress() + "/FactoryFinder"
              };
              orb= org.omg.CORBA.ORB.init(orbArgs, null);
              factoryFinderObject =
                  orb.resolve_initial_references("FactoryFinder");
          }
          else if (getConnectMethod().equals(CONNECT_METHOD_TOBJ)) {
              // TOBJ and WLEC modes put the WebLogic ORB class into the JVM-wide system
              // properties, which also applies to any later ORB.init in the same JVM.
              Properties prop = System.getProperties();
              prop.put("org.omg.CORBA.ORBClass", "weblogic.corba.orb.ORB");
              prop.put("org.omg.CORBA.ORBSingletonClass", "weblogic.corba.orb.ORB");
              orb = ORB.init((String[]) null, prop);
              // Bootstraps against ORB.Address through Tobj_Bootstrap rather than a corbaloc URL.
              Tobj_Bootstrap bootstrap = new Tobj_Bootstrap(orb, getAddress());
              factoryFinderObject =
                  bootstrap.resolve_initial_references("FactoryFinder");
          }
          else if (getConnectMethod().equals(CONNECT_METHOD_WLEC)) {
              Properties prop = System.getProperties();
              prop.put("org.omg.CORBA.ORBClass", "weblogic.corba.orb.ORB");
              prop.put("org.omg.CORBA.ORBSingletonClass", "weblogic.corba.orb.ORB");
              orb = ORB.init((String[]) null, prop);
              // The bootstrap comes from the connection pool named by ORB.WLECPoolName instead of
              // an address.
              Tobj_Bootstrap bootstrap = BootstrapFactory.getClientContext(getPoolName());
              factoryFinderObject =
                  bootstrap.resolve_initial_references("FactoryFinder");
          }
          else if (getConnectMethod().equals(CONNECT_METHOD_WTC)) {
              // WTC mode reuses the container ORB from JNDI and addresses FactoryFinder over tgiop
              // with ORB.DomainID, e.g. corbaloc:tgiop:DOM/FactoryFinder.
              InitialContext ctx = new InitialContext();
              orb = (ORB) ctx.lookup("java:comp/ORB");
              factoryFinderObject =
                      orb.string_to_object("corbaloc:tgiop:" +
                      getDomainId() +
                      "/FactoryFinder");
          }else{
              // Any other value throws a checked Exception whose message contains the configured
              // value.
              throw new Exception("不支持的corba连接方式:"+getConnectMethod());
          }
      }
      return factoryFinderObject;
  }

  private static String getConnectMethod() {
    return p.getProperty("ORB.ConnectMethod");
  }

  private static String getPoolName() {
    return p.getProperty("ORB.WLECPoolName");
  }

  private static String getDomainId() {
    return p.getProperty("ORB.DomainID");
  }

  private static String getAddress() {
    return p.getProperty("ORB.Address");
  }
 
}
