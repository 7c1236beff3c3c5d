// Stands in for JSPF's @Capabilities (the Java Simple Plugin Framework is not on Maven Central).
package net.xeoh.plugins.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that returns a plug-in's capabilities as a String[]. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Capabilities {
}
