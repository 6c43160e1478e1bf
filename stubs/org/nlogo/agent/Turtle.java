// Stands in for NetLogo 5's org.nlogo.agent.Turtle: keeps its variables and position.
package org.nlogo.agent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores any name or position as given, whereas NetLogo checks variable names and wraps or rejects
 * off-world points.
 */
public class Turtle {

    public final Map<String, Object> variables = new HashMap<String, Object>();
    public double xcor;
    public double ycor;

    public void setBreedVariable(String name, Object value) {
        variables.put(name, value);
    }

    public void setTurtleOrLinkVariable(String name, Object value) {
        variables.put(name, value);
    }

    public void xandycor(double xcor, double ycor) {
        this.xcor = xcor;
        this.ycor = ycor;
    }
}
