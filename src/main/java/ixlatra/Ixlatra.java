/*
 * Reads an OpenStreetMap-style XML file and builds a NetLogo road network from it, as a command
 * that takes a file name, a node breed and a link breed. Each node element becomes a TNode holding
 * its id, lon, lat and a traffic-signal flag. resizeOsm2nlogo then rescales every TNode in place
 * to fit the world, and only after that is a turtle created and attached to each one. Each way
 * element is walked pair by pair over its nd children, and findRef maps each ref back to its
 * turtle so that consecutive nodes can be linked.
 */
package ixlatra;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.nlogo.agent.AgentSet;
import org.nlogo.agent.Turtle;
import org.nlogo.agent.World;
import org.nlogo.api.Argument;
import org.nlogo.api.Context;
import org.nlogo.api.DefaultCommand;
import org.nlogo.api.ExtensionException;
import org.nlogo.api.LogoException;
import org.nlogo.api.Syntax;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Ixlatra extends DefaultCommand {

    @Override
    public Syntax getSyntax() {
        // The arguments are the XML path, the agentset used as the breed for the node turtles, and
        // the agentset used as the breed for the links.
        return Syntax.commandSyntax(new int[]{Syntax.StringType(), Syntax.AgentsetType(), Syntax.AgentsetType()});
    }

    @Override
    public void perform(Argument[] args, Context context)
            throws ExtensionException, LogoException {
        String fileName;
        AgentSet nodeBreed;
        AgentSet linkBreed;
        
        try {
            fileName = args[0].getString();
            nodeBreed = (AgentSet) args[1].getAgentSet();
            linkBreed = (AgentSet) args[2].getAgentSet();
      
        } catch (LogoException e) {
            throw new ExtensionException(e.getMessage());
        }
        World world = (World) context.getAgent().world();
        
        try {
            DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = dbfac.newDocumentBuilder();
            Document document = builder.parse(new File(fileName));
            ArrayList<TNode> nodes = new ArrayList<TNode>();
            /*Get all node and create TNode object*/
            NodeList nodeList = document.getElementsByTagName("node");
            for (int i = 0; i < nodeList.getLength(); i++) {
                if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) nodeList.item(i);
                    NodeList tags = element.getChildNodes();

                    boolean isSignal = false;
                    // A node counts as a signal if any child element has a v attribute equal to
                    // traffic_signals; elements without v give an empty string and do not match.
                    for (int g = 0; g < tags.getLength(); g++) {
                        if (tags.item(g).getNodeType() == Node.ELEMENT_NODE) {
                            if (((Element) tags.item(g)).getAttribute("v").equals("traffic_signals")) {
                                isSignal = true;
                            }
                        }
                    }
                    // The id is parsed as a double because findRef compares refs against it; a
                    // missing or non-numeric id, lon or lat raises NumberFormatException, which is
                    // rethrown below.
                    nodes.add(new TNode(Double.parseDouble(element.getAttribute("id")), Double.parseDouble(element.getAttribute("lon")),
                            Double.parseDouble(element.getAttribute("lat")), isSignal));
                }
            }
            // This must run before turtles are created, since xandycor uses the rescaled
            // coordinates rather than the raw lon and lat.
            resizeOsm2nlogo(world, nodes);
            /*Create a turtle for each node*/
            for (TNode node : nodes) {
                Turtle t = world.createTurtle(nodeBreed);
                t.setBreedVariable("ID", node.getId());
                t.setBreedVariable("ISSIGNAL", node.isSignal());
                if (node.isSignal()) {
                    t.setTurtleOrLinkVariable("COLOR", 15.0d);
                } else {
                    t.setTurtleOrLinkVariable("COLOR", 89.9d);
                }
                t.xandycor(node.getXcor(), node.getYcor());
                // The turtle is kept on the TNode so findRef can return it when the ways are
                // linked.
                node.setTurtle(t);
            }

            /*Join nodes and create links between them.*/
            NodeList wayList = document.getElementsByTagName("way");
            for (int i = 0; i < wayList.getLength(); i++) {
                ArrayList<Element> elements = new ArrayList<Element>();
                Node way = wayList.item(i);
                NodeList ndList = way.getChildNodes();
                for (int e = 0; e < ndList.getLength(); e++) {
                    if ((ndList.item(e).getNodeType() == Node.ELEMENT_NODE)
                            && ndList.item(e).getNodeName().equals("nd")) {

                        elements.add((Element) ndList.item(e));
                    }
                }
                // ref holds the previous nd in the way, so refs a, b, c give the links a-b and
                // b-c; a way with zero or one nd creates no link.
                double ref = 0.0d;
                double refNext = 0.0d;
                if (elements.size() > 0) {
                    ref = Double.parseDouble(elements.get(0).getAttribute("ref"));
                }
                for (int j = 1; j < elements.size(); j++) {
                    refNext = Double.parseDouble(elements.get(j).getAttribute("ref"));
                    Turtle end1 = findRef(nodes, ref);
                    Turtle end2 = findRef(nodes, refNext);
                    // Refs that match no node element give null, and that segment is skipped.
                    if (end1 != null && end2 != null) {
                        world.getOrCreateLink(end1, end2, linkBreed);
                    }
                    ref = refNext;
                }
            }

        } catch (Exception e) {
            // Parse, IO and number errors all reach the model as an ExtensionException carrying
            // only the original message.
            throw new ExtensionException(e.getMessage());
        }
    }

    /**
     * Linear scan with exact double equality that returns the first matching node's turtle, so
     * each lookup costs one pass over all nodes.
     */
    public Turtle findRef(ArrayList<TNode> tNodeList, double ref) {
        for (TNode t : tNodeList) {
            if (t.getId() == ref) {
                return t.getTurtle();
            }
        }
        return null;
    }
    
    /**
     * Maps the node bounding box onto the world's patch extent. For example, in a world from -16
     * to 16 on both axes, with lon 10 to 12 and lat 50 to 51, the centre is (11, 50.5) and the
     * scale is 32/2 by 32/1. Lon 12, lat 51 becomes (1, 0.5) scaled to (16, 16).
     */
    public void resizeOsm2nlogo(World world, ArrayList<TNode> tNodeList){
    	double minPxcor = world.minPxcor();
        double minPycor = world.minPycor();
        double maxPxcor = world.maxPxcor();
        double maxPycor = world.maxPycor();

        double height = Math.abs(maxPycor - minPycor);
        double width = Math.abs(maxPxcor - minPxcor);
        
        double newCenterX = (maxPxcor + minPxcor)/2;
        double newCenterY = (maxPycor + minPycor)/2;

        double xMax = Double.MIN_VALUE;
        double yMax = Double.MIN_VALUE;
    	double xMin = Double.MAX_VALUE;
    	double yMin = Double.MAX_VALUE;
    	
    	if (tNodeList.size() > 0){
    		xMax = tNodeList.get(0).getXcor();
    		xMin = tNodeList.get(0).getXcor();
    		yMax = tNodeList.get(0).getYcor();
    		yMin = tNodeList.get(0).getYcor();
    	}
    	for (TNode tNode : tNodeList){
    		if (tNode.getXcor() > xMax){
    			xMax = tNode.getXcor();
    		}
    		else if (tNode.getXcor() < xMin){
    			xMin = tNode.getXcor();
    		}
    		if (tNode.getYcor() > yMax){
    			yMax = tNode.getYcor();
    		}
    		else if (tNode.getYcor() < yMin){
    			yMin = tNode.getYcor();
    		}
    	}
    	
        double oldHeight = Math.abs(yMax - yMin);
        double oldWidth = Math.abs(xMax - xMin);
        // A zero extent, such as a single node, becomes 1 to avoid dividing by zero; those nodes
        // then sit on the world centre on that axis.
        if (oldHeight == 0) {
            oldHeight = 1;
        }
        if (oldWidth == 0) {
            oldWidth = 1;
        }
        
        double oldCenterX = (xMax + xMin)/2;
        double oldCenterY = (yMax + yMin)/2;
    	
    	for (TNode tNode : tNodeList){
        	tNode.setXcor(tNode.getXcor() - oldCenterX);
        	tNode.setYcor(tNode.getYcor() - oldCenterY);
        	// The x and y axes are scaled separately, so the map is stretched to fill the world
        	// rather than keeping its aspect ratio.
        	tNode.setXcor(tNode.getXcor()*(width/oldWidth));
            tNode.setYcor(tNode.getYcor()*(height/oldHeight));
            tNode.setXcor(tNode.getXcor()+newCenterX);
            tNode.setYcor(tNode.getYcor()+newCenterY);
    	}

    }
}
