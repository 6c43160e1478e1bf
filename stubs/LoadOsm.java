// Plays NetLogo 5's part: loads the ixlatra extension named in its jar's manifest and runs ixlatra:load on an OSM file.
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;

import org.nlogo.agent.AgentSet;
import org.nlogo.agent.Link;
import org.nlogo.agent.Turtle;
import org.nlogo.agent.World;
import org.nlogo.api.Argument;
import org.nlogo.api.DefaultClassManager;
import org.nlogo.api.DefaultCommand;

public class LoadOsm {

    public static void main(String[] args) throws Exception {
        String classManager = new JarFile("target/ixlatra.jar").getManifest().getMainAttributes().getValue("Class-Manager");
        Map<String, DefaultCommand> primitives = new HashMap<String, DefaultCommand>();
        ((DefaultClassManager) Class.forName(classManager).newInstance()).load(primitives::put);
        World world = new World(-16, 16, -16, 16);
        AgentSet nodes = new AgentSet();
        AgentSet links = new AgentSet();
        // Unlike NetLogo, which checks arguments against the primitive's getSyntax before running
        // it, this calls perform directly, so a wrong argument type fails as a ClassCastException.
        primitives.get("load").perform(new Argument[]{new Argument(args[0]), new Argument(nodes), new Argument(links)},
                () -> () -> world);
        for (Object agent : nodes.agents) {
            Turtle t = (Turtle) agent;
            System.out.println("turtle " + t.variables.get("ID") + " " + t.variables.get("ISSIGNAL") + " "
                    + t.variables.get("COLOR") + " " + t.xcor + " " + t.ycor);
        }
        for (Object agent : links.agents) {
            Link l = (Link) agent;
            System.out.println("link " + l.end1.variables.get("ID") + " " + l.end2.variables.get("ID"));
        }
    }
}
