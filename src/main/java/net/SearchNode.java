package net;

import java.util.ArrayList;

class SearchNode
{
    private Vec32 position;
    private SearchNode parent;
    private ArrayList path;
    private double targetDistanceSq;
    private double stepCost;
    private double pathCost;
    final PathFinder2 owner;

    public SearchNode(final PathFinder2 owner, final Vec32 position, final SearchNode parent, final ArrayList path, final double targetDistanceSq, final double stepCost, final double pathCost) {
        this.owner = owner;
        this.position = null;
        this.parent = null;
        this.position = position;
        this.parent = parent;
        this.path = path;
        this.targetDistanceSq = targetDistanceSq;
        this.stepCost = stepCost;
        this.pathCost = pathCost;
    }

    public Vec32 getPosition() {
        return this.position;
    }

    public SearchNode getParent() {
        return this.parent;
    }

    public ArrayList getPath() {
        return this.path;
    }

    public double getTargetDistanceSq() {
        return this.targetDistanceSq;
    }

    public double getStepCost() {
        return this.stepCost;
    }

    public void setPosition(final Vec32 position) {
        this.position = position;
    }

    public void setParent(final SearchNode parent) {
        this.parent = parent;
    }

    public void setPath(final ArrayList path) {
        this.path = path;
    }

    public void setTargetDistanceSq(final double targetDistanceSq) {
        this.targetDistanceSq = targetDistanceSq;
    }

    public void setStepCost(final double stepCost) {
        this.stepCost = stepCost;
    }

    public double getPathCost() {
        return this.pathCost;
    }

    public void setPathCost(final double pathCost) {
        this.pathCost = pathCost;
    }
}
