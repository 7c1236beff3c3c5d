/*
 * Checks that the plug-in manager, loading from the built classes folder, finds each expected
 * plug-in by its "pluginName:" capability. For each plug-in it confirms the class found and that
 * getPluginName gives back the same name the capability used.
 */
package WelnoRen;

import static org.junit.Assert.assertEquals;

import java.io.File;

import net.xeoh.plugins.base.PluginManager;
import net.xeoh.plugins.base.impl.PluginManagerFactory;
import net.xeoh.plugins.base.options.getplugin.OptionCapabilities;

import org.junit.Test;

public class PluginLoadingTest {

    @Test
    public void hostPicksEachPluginByItsCapability() {
        PluginManager pluginManager = PluginManagerFactory.createPluginManager();
        // The path is relative, so it is resolved against the working directory, and the test must
        // run from the folder that holds target/classes.
        pluginManager.addPluginsFrom(new File("target/classes").toURI());
        String[][] expected = {
                { "ReverseComplement", "WelnoRen.impl_RevComp.WelnoRenImpl_RevComp" },
                { "Parse JASPAR Counts file", "WelnoRen.impl_ParseJasparLibrary.WelnoRenImpl_ParseJasparCountsLibrary" },
                { "Parse JASPAR Frequency file", "WelnoRen.impl_ParseJasparLibrary.WelnoRenImpl_ParseJasparFrequencyLibrary" },
                { "WinDotter", "WelnoRen.impl_WinDotter.WelnoRenImpl_WinDotter" } };
        for (String[] nameAndClass : expected) {
            // If no plug-in states this capability, a null here makes the next line throw a
            // NullPointerException instead of failing an assertion.
            WelnoRen_2 plugin = pluginManager.getPlugin(WelnoRen_2.class, new OptionCapabilities("pluginName:" + nameAndClass[0]));
            assertEquals(nameAndClass[1], plugin.getClass().getName());
            // Ties the self-reported name to the capability string, so a plug-in whose two names
            // differ fails here.
            assertEquals(nameAndClass[0], plugin.getPluginName());
        }
    }
}
