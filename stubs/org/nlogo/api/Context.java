// Stands in for NetLogo 5's org.nlogo.api.Context: where a primitive runs.
package org.nlogo.api;

public interface Context {

    Agent getAgent();
}
