// Stands in for NetLogo 5's org.nlogo.api.Agent: the agent that runs a primitive.
package org.nlogo.api;

public interface Agent {

    Object world();
}
