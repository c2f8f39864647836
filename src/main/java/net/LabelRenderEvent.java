package net;

/**
 * Posted before an entity's name label is drawn; cancelling it hides the label.
 */
public class LabelRenderEvent extends AbstractComponent {
    public LabelRenderEvent(Entity2 entity) {
    }
}
