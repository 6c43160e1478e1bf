/*
 * Holds a fixed id and signal flag with changeable coordinates, plus a Turtle that stays null
 * until setTurtle is called.
 */
package ixlatra;

import org.nlogo.agent.Turtle;

public class TNode {

    private final double id;
    private double xcor;
    private double ycor;
    private final boolean signal;
    private Turtle turtle;

    public TNode(double id, double xcor, double ycor, boolean signal) {
        this.id = id;
        this.xcor = xcor;
        this.ycor = ycor;
        this.signal = signal;
    }

    public double getId() {
        return id;
    }

    public boolean isSignal() {
        return signal;
    }

    public double getXcor() {
        return xcor;
    }

    /**
     * The setters change only these fields; the position of any Turtle set through setTurtle is
     * not updated by them.
     */
    public void setXcor(double xcor) {
        this.xcor = xcor;
    }

    public double getYcor() {
        return ycor;
    }

    public void setYcor(double ycor) {
        this.ycor = ycor;
    }

    public Turtle getTurtle() {
        return turtle;
    }

    public void setTurtle(Turtle turtle) {
        this.turtle = turtle;
    }
}
