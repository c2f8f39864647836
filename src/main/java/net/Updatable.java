package net;

/*
This interface used to indicate that an object can be updated
*/

public interface Updatable {
    void update();
}
