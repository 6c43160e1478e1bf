// Stands in for NetLogo 5's org.nlogo.api.DefaultClassManager: an extension's entry point.
package org.nlogo.api;

public abstract class DefaultClassManager {

    public abstract void load(PrimitiveManager primManager) throws ExtensionException;
}
