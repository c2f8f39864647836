// Stand-in for the host game engine's button that belongs to an option (not rebuilt here).
package net;

public interface OptionProvider {
    GameOption getOption();
}
