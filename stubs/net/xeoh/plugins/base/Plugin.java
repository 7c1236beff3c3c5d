// Stands in for JSPF's Plugin (the Java Simple Plugin Framework is not on Maven Central).
package net.xeoh.plugins.base;

/** The type every plug-in extends. */
public interface Plugin {
}
