// Stands in for NetLogo 5's org.nlogo.agent.Link: a link between two turtles.
package org.nlogo.agent;

public class Link {

    public final Turtle end1;
    public final Turtle end2;

    public Link(Turtle end1, Turtle end2) {
        this.end1 = end1;
        this.end2 = end2;
    }
}
