// Stand-in for the host game engine's button of one player model part on the skin options screen (not rebuilt here).
package net;

public class ProfileButton extends Button {
    private final Cape cape;

    public ProfileButton(TitleScreen screen, int id, int x, int y, int width, int height, Cape cape, Object unused) {
        super(id, x, y, width, height, TitleScreen.labelFor(screen, cape));
        this.cape = cape;
    }

    public static Cape getCape(ProfileButton button) {
        return button.cape;
    }
}
