package net;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

// A button's hover is set in draw(), which goes on to draw its label with FontRenderer2, a class that decodes a hidden
// string table when it loads; so here no button can be drawn hovered, and the click meets buttons that are not hovered.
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
}
