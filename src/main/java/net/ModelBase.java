/*
 * Holds the state every model here shares: scale, visibility flags, a list of child parts, named
 * texture offsets and the texture size. The render, pose and living-animation hooks are empty, so
 * a subclass overrides only what it needs. A static key is set at class load if it is still unset,
 * and the subclass code here reads it through getKey to choose between branches.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class ModelBase {
	public float scale;
	public boolean hidden;
	public boolean visible;
	public List childModels;
	private Map boxes;
	public int textureWidth;
	public int textureHeight;
	private static String key;

	static {
		if (getKey() == null) {
			setKey("hHDOO");
		}
	}

	public ModelBase() {
		this.visible = true;
		this.childModels = Lists.newArrayList();
		this.boxes = Maps.newHashMap();
		// These are defaults of 64 by 32; ModelHead overwrites them before building its part.
		this.textureWidth = 64;
		this.textureHeight = 32;
	}

	public void render(Entity2 entity, float swing, float swingAmount, float ageTicks, float headYaw, float headPitch,
			float scaleFactor) {
	}

	public void setRotationAngles(float swing, float swingAmount, float ageTicks, float headYaw, float headPitch,
			float scaleFactor, Entity2 entity) {
	}

	public void setLivingAnimations(LivingEntity entity, float swing, float swingAmount, float partialTick) {
	}

	public ModelRenderer2 getRandomChild(Random random) {
		// This throws if childModels is empty, because nextInt needs a positive bound. The element
		// is cast, so the list must hold only ModelRenderer2 instances.
		return (ModelRenderer2) this.childModels.get(random.nextInt(this.childModels.size()));
	}

	protected void addBox(String boxName, int textureX, int textureY) {
		// Registering the same name twice replaces the earlier offset, and getBox returns null for
		// an unknown name.
		this.boxes.put(boxName, new IntPair(textureX, textureY));
	}

	public IntPair getBox(String boxName) {
		return (IntPair) this.boxes.get(boxName);
	}

	/**
	 * Both rotation and pivot are copied, so the target ends up posed the same as the source.
	 */
	public static void copyAngles(ModelRenderer2 source, ModelRenderer2 target) {
		target.rotateAngleX = source.rotateAngleX;
		target.rotateAngleY = source.rotateAngleY;
		target.rotateAngleZ = source.rotateAngleZ;
		target.rotationPointX = source.rotationPointX;
		target.rotationPointY = source.rotationPointY;
		target.rotationPointZ = source.rotationPointZ;
	}

	/**
	 * Only the scale and the two flags are copied; parts and texture size are left unchanged.
	 */
	public void copyAttributes(ModelBase other) {
		this.scale = other.scale;
		this.hidden = other.hidden;
		this.visible = other.visible;
	}

	public static void setKey(String key) {
		ModelBase.key = key;
	}

	public static String getKey() {
		return ModelBase.key;
	}
}
