// Stands in for NetLogo 5's org.nlogo.agent.World: the patch bounds, and the turtles and links made in breeds.
package org.nlogo.agent;

/**
 * Keeps only the patch bounds, and createTurtle adds the turtle to the breed alone, whereas
 * NetLogo's World also adds it to all turtles.
 */
public class World {

    private final int minPxcor;
    private final int maxPxcor;
    private final int minPycor;
    private final int maxPycor;

    public World(int minPxcor, int maxPxcor, int minPycor, int maxPycor) {
        this.minPxcor = minPxcor;
        this.maxPxcor = maxPxcor;
        this.minPycor = minPycor;
        this.maxPycor = maxPycor;
    }

    public int minPxcor() {
        return minPxcor;
    }

    public int minPycor() {
        return minPycor;
    }

    public int maxPxcor() {
        return maxPxcor;
    }

    public int maxPycor() {
        return maxPycor;
    }

    public Turtle createTurtle(AgentSet breed) {
        Turtle turtle = new Turtle();
        breed.agents.add(turtle);
        return turtle;
    }

    public Link getOrCreateLink(Turtle end1, Turtle end2, AgentSet breed) {
        for (Object agent : breed.agents) {
            Link link = (Link) agent;
            if (link.end1 == end1 && link.end2 == end2) {
                return link;
            }
        }
        Link link = new Link(end1, end2);
        breed.agents.add(link);
        return link;
    }
}
