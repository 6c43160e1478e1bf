// Stands in for NetLogo 5's org.nlogo.api.LogoException.
package org.nlogo.api;

public class LogoException extends Exception {
}
