// Stand-in for the host game engine's report listener: something that a report is handed to.
package net;

public interface Reporter2 {
    void forward(Report event);
}
