// Stands in for NetLogo 5's org.nlogo.agent.AgentSet: a breed and the agents created in it.
package org.nlogo.agent;

import java.util.ArrayList;
import java.util.List;

public class AgentSet {

    public final List<Object> agents = new ArrayList<Object>();
}
