// Stand-in for the host game engine's boat model (not rebuilt here).
package net;

public class ModelBoat extends ModelBase {
    public int getSize() {
        return this.childModels.size();
    }
}
