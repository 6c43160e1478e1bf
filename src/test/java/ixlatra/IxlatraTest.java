/*
 * Runs the extension's load primitive on an OSM file, using stub World and AgentSets, then checks
 * each created turtle's variables, that node positions are scaled onto the world bounds, and the
 * links. JUnit makes a new instance for each test, so every test starts with fresh, empty agent
 * sets.
 */
package ixlatra;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.nlogo.agent.AgentSet;
import org.nlogo.agent.Link;
import org.nlogo.agent.Turtle;
import org.nlogo.agent.World;
import org.nlogo.api.Argument;
import org.nlogo.api.DefaultCommand;
import org.nlogo.api.ExtensionException;

public class IxlatraTest {

    /**
     * With these bounds, the assertions below can show that the extreme nodes land exactly on -4,
     * 20, -5 and 10.
     */
    private final World world = new World(-4, 20, -5, 10);
    private final AgentSet nodes = new AgentSet();
    private final AgentSet links = new AgentSet();

    private void load(String file) throws Exception {
        Map<String, DefaultCommand> primitives = new HashMap<String, DefaultCommand>();
        // primitives::put serves as the PrimitiveManager, so each registered primitive lands in
        // the map under its name.
        new IxlatraExtension().load(primitives::put);
        // The nested lambdas build a Context whose agent's world() returns this test's world.
        primitives.get("load").perform(new Argument[]{new Argument(file), new Argument(nodes), new Argument(links)},
                () -> () -> world);
    }

    @Test
    public void loadBuildsTheRoadNetworkScaledToTheWorld() throws Exception {
        load("stubs/sample.osm");
        Map<Double, Turtle> byId = new HashMap<Double, Turtle>();
        for (Object agent : nodes.agents) {
            Turtle t = (Turtle) agent;
            byId.put((Double) t.variables.get("ID"), t);
            boolean signal = t.variables.get("ID").equals(2.0d);
            assertEquals(signal, t.variables.get("ISSIGNAL"));
            assertEquals(signal ? 15.0d : 89.9d, t.variables.get("COLOR"));
        }
        assertEquals(5, byId.size());
        assertEquals(5, nodes.agents.size());
        assertEquals(-4, byId.get(1.0d).xcor, 1e-9);
        assertEquals(20, byId.get(4.0d).xcor, 1e-9);
        assertEquals(-5, byId.get(1.0d).ycor, 1e-9);
        assertEquals(10, byId.get(3.0d).ycor, 1e-9);

        Set<String> pairs = new HashSet<String>();
        for (Object agent : links.agents) {
            Link l = (Link) agent;
            pairs.add(l.end1.variables.get("ID") + "-" + l.end2.variables.get("ID"));
        }
        // Each pair keeps its end1-end2 order, and the size check below catches duplicate links
        // that the set would merge.
        assertEquals(new HashSet<String>(Arrays.asList("1.0-2.0", "2.0-3.0", "5.0-2.0", "2.0-4.0")), pairs);
        assertEquals(4, links.agents.size());
    }

    @Test(expected = ExtensionException.class)
    public void aMissingFileIsAnError() throws Exception {
        load("no-such-map.osm");
    }
}
