// Stands in for NetLogo 5's org.nlogo.api.ExtensionException.
package org.nlogo.api;

public class ExtensionException extends Exception {

    public ExtensionException(String message) {
        super(message);
    }
}
