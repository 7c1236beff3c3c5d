// Stands in for JSPF's PluginManagerFactory (the Java Simple Plugin Framework is not on Maven Central).
package net.xeoh.plugins.base.impl;

import net.xeoh.plugins.base.PluginManager;

public class PluginManagerFactory {

    public static PluginManager createPluginManager() {
        return new PluginManager();
    }
}
