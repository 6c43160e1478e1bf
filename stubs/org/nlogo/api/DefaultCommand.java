// Stands in for NetLogo 5's org.nlogo.api.DefaultCommand: a command primitive.
package org.nlogo.api;

public abstract class DefaultCommand {

    public abstract Syntax getSyntax();

    public abstract void perform(Argument[] args, Context context) throws ExtensionException, LogoException;
}
