/*
 * Builds a head whose shape depends on the texture row passed in: either a plain 8-pixel cube, or
 * a 6-pixel cube with two ears and a nose. Rendering poses the model through the inherited hook,
 * draws the head, and then draws the ears and nose only when they were built.
 */
package net;

public class ModelEaredHead extends ModelBase {
	ModelRenderer2 head;
	ModelRenderer2 leftEar;
	ModelRenderer2 rightEar;
	ModelRenderer2 nose;

	public ModelEaredHead(int textureY) {
		String key = ModelBase.getKey();
		this.head = new ModelRenderer2(this, 0, textureY);
		this.head.addBox(-4.0f, 16.0f, -4.0f, 8, 8, 8);
		// With a key set and textureY of zero or less, only the 8-pixel head exists and the ears
		// and nose stay null. Otherwise that head is replaced by the smaller one.
		if (key != null) {
			if (textureY <= 0) {
				return;
			}
			this.head = new ModelRenderer2(this, 0, textureY);
			this.head.addBox(-3.0f, 17.0f, -3.0f, 6, 6, 6);
			this.leftEar = new ModelRenderer2(this, 32, 0);
			this.leftEar.addBox(-3.25f, 18.0f, -3.5f, 2, 2, 2);
			this.rightEar = new ModelRenderer2(this, 32, 4);
			this.rightEar.addBox(1.25f, 18.0f, -3.5f, 2, 2, 2);
			this.nose = new ModelRenderer2(this, 32, 8);
		}
		this.nose.addBox(0.0f, 21.0f, -3.5f, 1, 1, 1);
	}

	@Override
	public void render(Entity2 entity, float swing, float swingAmount, float ageTicks, float headYaw, float headPitch,
			float scaleFactor) {
		String key = ModelBase.getKey();
		this.setRotationAngles(swing, swingAmount, ageTicks, headYaw, headPitch, scaleFactor, entity);
		this.head.render(scaleFactor);
		ModelRenderer2 part = this.leftEar;
		if (key != null) {
			// A null left ear marks the plain-head form, so rendering stops after the head.
			if (part == null) {
				return;
			}
			this.leftEar.render(scaleFactor);
			this.rightEar.render(scaleFactor);
			part = this.nose;
		}
		part.render(scaleFactor);
	}
}
