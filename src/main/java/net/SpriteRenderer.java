/*
 * Renderer layer with two HumanoidModel instances at 0.5 and 1.0 scale. Each model pass hides
 * every part, then shows only the parts for slot n. configureModel casts the model to
 * HumanoidModel and runs applyState. applyState calls reset before its switch, so parts from a
 * previous slot never stay visible.
 */
package net;

public class SpriteRenderer extends RenderCheck
{
    public SpriteRenderer(final LivingRenderer2 livingRenderer) {
        super(livingRenderer);
    }
    
    @Override
    protected void initModels() {
        this.primaryModel = new HumanoidModel(0.5f);
        this.secondaryModel = new HumanoidModel(1.0f);
    }
    
    protected void applyState(final HumanoidModel model, final int n) {
        final String[] fileRoots = RenderCheck.getStringTable();
        this.reset(model);
        // Without the string table every part from case 2 onwards is marked
        switch ((fileRoots == null) ? 2 : n) {
            case 1: {
                model.rightLeg.showModel = true;
                model.leftLeg.showModel = true;
                break;
            }
            case 2: {
                model.body.showModel = true;
                model.rightLeg.showModel = true;
                model.leftLeg.showModel = true;
                if (fileRoots != null) {
                    break;
                }
            }
            case 3: {
                model.body.showModel = true;
                model.rightArm.showModel = true;
                model.leftArm.showModel = true;
                if (fileRoots != null) {
                    break;
                }
            }
            case 4: {
                model.head.showModel = true;
                model.hat.showModel = true;
                break;
            }
            default: {}
        }
    }
    
    /**
     * reset hides the whole model; subclasses may override it to change what is hidden before
     * applyState shows its parts.
     */
    protected void reset(final HumanoidModel model) {
        model.setVisible(false);
    }
    
    @Override
    protected void configureModel(final ModelBase modelBase, final int n) {
        this.applyState((HumanoidModel)modelBase, n);
    }
}
