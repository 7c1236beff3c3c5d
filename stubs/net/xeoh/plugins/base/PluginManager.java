// Stands in for JSPF's PluginManager (the Java Simple Plugin Framework is not on Maven Central):
// it loads every @PluginImplementation class from a folder of built classes and picks one by
// capability.
package net.xeoh.plugins.base;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.xeoh.plugins.base.annotations.Capabilities;
import net.xeoh.plugins.base.annotations.PluginImplementation;
import net.xeoh.plugins.base.options.getplugin.OptionCapabilities;

public class PluginManager {
    private final List<Plugin> plugins = new ArrayList<Plugin>();

    /** Instantiates each @PluginImplementation class found in the folder and its subfolders. */
    public void addPluginsFrom(URI folderUri) {
        Path folder = Paths.get(folderUri);
        try (Stream<Path> files = Files.walk(folder)) {
            ClassLoader loader = new URLClassLoader(new URL[] { folderUri.toURL() },
                    PluginManager.class.getClassLoader());
            for (Path file : (Iterable<Path>) files::iterator) {
                String path = folder.relativize(file).toString();
                if (!path.endsWith(".class")) continue;
                String className = path.substring(0, path.length() - 6).replace(file.getFileSystem().getSeparator(), ".");
                Class<?> candidate = Class.forName(className, false, loader);
                if (candidate.isAnnotationPresent(PluginImplementation.class)) {
                    plugins.add((Plugin) candidate.getDeclaredConstructor().newInstance());
                }
            }
        } catch (IOException | ReflectiveOperationException ex) {
            throw new IllegalStateException("Couldn't load plug-ins from " + folderUri, ex);
        }
    }

    /** The first loaded plug-in of that type whose @Capabilities method states all the asked ones, else null. */
    public <P extends Plugin> P getPlugin(Class<P> type, OptionCapabilities option) {
        for (Plugin plugin : plugins) {
            if (type.isInstance(plugin) && capabilitiesOf(plugin).containsAll(Arrays.asList(option.getCapabilities()))) {
                return type.cast(plugin);
            }
        }
        return null;
    }

    private static List<String> capabilitiesOf(Plugin plugin) {
        List<String> capabilities = new ArrayList<String>();
        for (Method method : plugin.getClass().getMethods()) {
            if (method.isAnnotationPresent(Capabilities.class)) {
                try {
                    capabilities.addAll(Arrays.asList((String[]) method.invoke(plugin)));
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
        return capabilities;
    }
}
