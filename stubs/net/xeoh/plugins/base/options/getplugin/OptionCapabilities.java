// Stands in for JSPF's OptionCapabilities (the Java Simple Plugin Framework is not on Maven Central).
package net.xeoh.plugins.base.options.getplugin;

/** Asks getPlugin for a plug-in that states all these capabilities. */
public class OptionCapabilities {
    private final String[] capabilities;

    public OptionCapabilities(String... capabilities) {
        this.capabilities = capabilities;
    }

    public String[] getCapabilities() {
        return capabilities;
    }
}
