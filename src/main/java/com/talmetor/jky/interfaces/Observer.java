/*
 * Callback whose varargs update receives any number of objects.
 */
package com.talmetor.jky.interfaces;

public interface Observer {


    public void update(Object... parameters);
}
