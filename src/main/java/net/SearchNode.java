package net;

import java.util.ArrayList;

class SearchNode
{
    private Vec32 position;
    private SearchNode parent;
    private ArrayList children;
    private double cost;
    private double heuristic;
    private double distance;
    final PathFinder2 owner;

    public SearchNode(final PathFinder2 owner, final Vec32 position, final SearchNode parent, final ArrayList children, final double cost, final double heuristic, final double distance) {
        this.owner = owner;
        this.position = null;
        this.parent = null;
        this.position = position;
        this.parent = parent;
        this.children = children;
        this.cost = cost;
        this.heuristic = heuristic;
        this.distance = distance;
    }

    public Vec32 getPosition() {
        return this.position;
    }

    public SearchNode getParent() {
        return this.parent;
    }

    public ArrayList getChildren() {
        return this.children;
    }

    public double getCost() {
        return this.cost;
    }

    public double getHeuristic() {
        return this.heuristic;
    }

    public void setPosition(final Vec32 position) {
        this.position = position;
    }

    public void setParent(final SearchNode parent) {
        this.parent = parent;
    }

    public void setChildren(final ArrayList children) {
        this.children = children;
    }

    public void setCost(final double cost) {
        this.cost = cost;
    }

    public void setHeuristic(final double heuristic) {
        this.heuristic = heuristic;
    }

    public double getDistance() {
        return this.distance;
    }

    public void setDistance(final double distance) {
        this.distance = distance;
    }
}
