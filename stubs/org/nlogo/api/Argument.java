// Stands in for NetLogo 5's org.nlogo.api.Argument: one argument given to a primitive.
package org.nlogo.api;

import org.nlogo.agent.AgentSet;

public class Argument {

    private final Object value;

    public Argument(Object value) {
        this.value = value;
    }

    public String getString() throws LogoException {
        return (String) value;
    }

    public AgentSet getAgentSet() throws LogoException {
        return (AgentSet) value;
    }
}
