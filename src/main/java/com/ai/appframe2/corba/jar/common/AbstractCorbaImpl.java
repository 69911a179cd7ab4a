/*
 * Base class that locates one CORBA object per concrete subclass and caches it. getCorbaObject
 * gets the FactoryFinder from CorbaInitial and finds the factory whose id comes from the
 * subclass's factory helper class. It then calls a factory method returning getBindClass(). If
 * there is none, it falls back to the factory method named by getBindFactoryFindBindMethod, called
 * with getModuleVersion(). The result is stored in a static map keyed by runtime class, so later
 * calls skip the lookup.
 */
package com.ai.appframe2.corba.jar.common;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentHashMap;

import com.beasys.Tobj.FactoryFinder;
import com.beasys.Tobj.FactoryFinderHelper;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * <p>Corba的实现类</p>
 * 
 * <p>模板模式，需要各构件具体业务类中自行定制实现getBindFactoryHelperClass，getBindClass方法</p>
 * <p>getBindHelperClass，getModuleVersion可以不定制（如果模块版本为空格则可以不定制返回）</p>
 *
 */
public abstract class AbstractCorbaImpl{
	// 按实现类缓存已获得的corba对象
	private static final Map corbaObjMap = new ConcurrentHashMap(); 
    /**
     * Must return a helper class with a static no-argument id() returning String and a static
     * narrow(org.omg.CORBA.Object).
     */
    protected abstract Class getBindFactoryHelperClass();
	protected abstract Class getBindClass();
	protected Class getBindHelperClass(){
		return null;
	}

	protected String getModuleVersion(){
		return null;
	}
	
	protected Method getBindFactoryFindBindMethod() throws Exception{
		return null;
	}

	protected Object getCorbaObject() throws Exception {
		org.omg.CORBA.Object thisCorbaObject = null;
		// The cache is keyed by runtime class, so two subclasses get separate entries even when
		// they bind the same interface.
		if (!corbaObjMap.containsKey(getClass())) {
			org.omg.CORBA.Object factoryFinderObject = CorbaInitial
					.getFactoryFinderObject();
			FactoryFinder factoryFinder = FactoryFinderHelper
					.narrow(factoryFinderObject);
			Class factoryHelperClass = getBindFactoryHelperClass();
			Method idMethod = factoryHelperClass.getMethod("id", null);
			if (!idMethod.getReturnType().equals(String.class)) {
				throw new Exception("FactoryHelper的方法返回的不是String类型");
			}
			org.omg.CORBA.Object factoryObject = factoryFinder
					.find_one_factory_by_id(String.valueOf(idMethod.invoke(null,
							null)));
			Method narrowMethod = factoryHelperClass.getDeclaredMethod("narrow",
					 org.omg.CORBA.Object.class );
			// 得到工厂对象后，就可以使用动态的方式，得到真正的调用方法对象
			Object rtnObject = narrowMethod.invoke(null, factoryObject);
			Method[] methods = rtnObject.getClass().getMethods();
			for (int i = 0; i < methods.length; i++) {
				// The first public factory method whose return type equals getBindClass() is
				// invoked with no arguments.
				if (methods[i].getReturnType().equals(getBindClass())) {
					// 使用通用的方式赋值
					thisCorbaObject = (org.omg.CORBA.Object) methods[i].invoke(
							rtnObject, null);
					break;
				}
			}
			// The fallback runs only when all three optional hooks are overridden to return
			// non-null values.
			if ((thisCorbaObject == null)
					&& (getBindFactoryFindBindMethod() != null)
					&& (getModuleVersion() != null)
					&& (getBindHelperClass() != null)) {
				for (int i = 0; i < methods.length; i++) {
					if (methods[i].getName().equals(
							getBindFactoryFindBindMethod().getName())) {
						thisCorbaObject = (org.omg.CORBA.Object) methods[i]
								.invoke(rtnObject,
										new String[] { getModuleVersion() });
						break;
					}
				}
				Class bindHelperClass = getBindHelperClass();
				// The fallback result is narrowed through the bind helper's static narrow to get
				// the typed stub.
				Method bindHelperClassNarrowMethod = bindHelperClass.getMethod(
						"narrow",  org.omg.CORBA.Object.class );
				thisCorbaObject = (org.omg.CORBA.Object) bindHelperClassNarrowMethod
						.invoke(null, thisCorbaObject);
			}
			// A failed lookup is not cached, so the next call retries the whole sequence.
			if (thisCorbaObject == null)
				throw new Exception("无法获得corba对象");
			corbaObjMap.put(this.getClass(), thisCorbaObject);
			return thisCorbaObject; 
		} else {
			return corbaObjMap.get(this.getClass());
		}
	}

}
