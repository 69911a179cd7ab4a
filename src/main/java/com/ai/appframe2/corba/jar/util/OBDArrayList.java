package com.ai.appframe2.corba.jar.util;

/**
 * <p>
 * Title: OBDArrayList
 * </p>
 * <p>
 * Description:继承的IDLArrayList
 * </p>
 */

public class OBDArrayList extends IDLArrayList {

}
