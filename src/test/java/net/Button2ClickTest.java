package net;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

// A button's hover is set in draw(), which goes on to draw its label with FontRenderer2, a class that decodes a hidden
// string table when it loads; so here a button draws with no font and stops at its label, after its hover is set.
public class Button2ClickTest {
    @Test
    public void aClickOnAScreenRunsNoActionOfAButtonThatIsNotHovered() throws Exception {
        final List<String> ran = new ArrayList<String>();
        final GuiScreen screen = new GuiScreen();
        screen.buttonList.add(new Button2(null, "first", 0, 0, 150, 20, Color.BLACK, () -> ran.add("first")));
        screen.buttonList.add(new Button2(null, "second", 0, 22, 150, 20, Color.BLACK, () -> ran.add("second")));
        screen.mouseClicked(10, 10, 0);
        assertEquals(Collections.emptyList(), ran);
    }

    @Test
    public void theFirstMenusButtonSlidesInFromTheTopAsFramesPassAndIsClickedAtItsPlace() {
        final List<String> ran = new ArrayList<String>();
        // as on the first main menu: shown (so it slides in) and without its rectangle; no outline, which draws through GL
        final Button2 button = new Button2(null, "first", 0, 44, 150, 20, false, Color.BLACK, false, Color.WHITE, true, () -> ran.add("first"));
        GameConfig.setLevel(16);
        try {
            drawAt(button, 10, 50);
            button.fire();
            assertEquals(Collections.emptyList(), ran);
            for (int frame = 0; frame < 10; frame++) {
                drawAt(button, 10, 50);
            }
            button.fire();
            assertEquals(Collections.singletonList("first"), ran);
        } finally {
            GameConfig.setLevel(0);
        }
    }

    private static void drawAt(Button2 button, int mouseX, int mouseY) {
        try {
            button.draw(mouseX, mouseY);
        } catch (NullPointerException noFont) {
            // the label: no font here
        }
    }
}
