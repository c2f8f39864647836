// Stand-in for the host game engine's model (not rebuilt here).
package net;

import java.util.Random;

public class Model {
    public Model(Random random0, int int1, int int2) {
    }
}
