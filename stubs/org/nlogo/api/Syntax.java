// Stands in for NetLogo 5's org.nlogo.api.Syntax: the argument types of a primitive.
package org.nlogo.api;

public final class Syntax {

    public static Syntax commandSyntax(int[] right) {
        return new Syntax();
    }

    public static int StringType() {
        return 4;
    }

    public static int AgentsetType() {
        return 112;
    }
}
