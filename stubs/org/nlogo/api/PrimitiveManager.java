// Stands in for NetLogo 5's org.nlogo.api.PrimitiveManager: where an extension registers its primitives.
package org.nlogo.api;

public interface PrimitiveManager {

    void addPrimitive(String name, DefaultCommand primitive);
}
