// Stand-in for the host game engine's profiler result line: a section name and its share of the time (not rebuilt here).
package net;

public class ProfileNode implements Comparable<ProfileNode> {
    public final String name;
    public double percentage;
    public double totalPercentage;

    public ProfileNode(String name, double percentage, double totalPercentage) {
        this.name = name;
        this.percentage = percentage;
        this.totalPercentage = totalPercentage;
    }

    @Override
    public int compareTo(ProfileNode other) {
        return other.percentage < this.percentage ? -1 : (other.percentage > this.percentage ? 1 : other.name.compareTo(this.name));
    }
}
