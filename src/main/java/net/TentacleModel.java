/*
 * Builds a model with an 8x8x8 head and twelve 2x8x2 tentacles, then places the tentacle pivots
 * each frame in three rings of four. render poses the parts through setRotationAngles, then draws
 * the head followed by each tentacle. Each method reads ModelBase.getKey(), and its loop finishes
 * through the branch taken when the key is present.
 */
package net;

public class TentacleModel extends ModelBase {
	private ModelRenderer2 head;
	private ModelRenderer2[] tentacles;

	public TentacleModel() {
		String key = ModelBase.getKey();
		this.tentacles = new ModelRenderer2[12];
		int i = 0;
		// the bound is only checked while a key is present
		boolean checkBound = key != null;
		// Each index runs the else branch once to build a tentacle; the head is built after the
		// last index.
		while (true) {
			if (checkBound) {
				if (i < this.tentacles.length) {
					checkBound = false;
					continue;
				}
				this.head = new ModelRenderer2(this, 0, 0);
				this.head.addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
				if (key != null) {
					return;
				}
			} else {
				this.tentacles[i] = new ModelRenderer2(this,
						0, 16);
				this.tentacles[i].addBox(0.0F, 0.0F, 0.0F, 2, 8, 2);
			}
			++i;
			checkBound = true;
		}
	}

	@Override
	public void render(Entity2 entity, float p_78088_2_, float p_78088_3_,
			float p_78088_4_, float p_78088_5_, float p_78088_6_,
			float p_78088_7_) {
		this.setRotationAngles(p_78088_2_, p_78088_3_, p_78088_4_,
				p_78088_5_, p_78088_6_, p_78088_7_, entity);
		String key = ModelBase.getKey();
		this.head.render(p_78088_7_);
		int i = 0;
		boolean checkBound = key != null;
		while (true) {
			if (checkBound) {
				if (i < this.tentacles.length) {
					checkBound = false;
					continue;
				}
				if (key != null) {
					return;
				}
			} else {
				this.tentacles[i].render(p_78088_7_);
			}
			++i;
			checkBound = true;
		}
	}

	@Override
	public void setRotationAngles(float p_78087_1_, float p_78087_2_,
			float p_78087_3_, float p_78087_4_, float p_78087_5_,
			float p_78087_6_, Entity2 p_78087_7_) {
		String key = ModelBase.getKey();
		// The first ring (tentacles 0 to 3) sits on a circle of radius 9 near height -2 and bobs
		// with cos((2i + age) / 4). Its angle starts at -0.1π per unit of the third argument and
		// steps 1 radian per tentacle. With the third argument 0, tentacle 0 sits at X 9, Z 0, Y
		// -1.
		float f = p_78087_3_ * 3.1415927F * -0.1F;
		int i = 0;
		boolean checkBound = key != null;
		while (true) {
			if (checkBound) {
				if (i < 4) {
					checkBound = false;
					continue;
				}
				// The second ring (4 to 7) uses radius 7 near height 2 and starts at π/4 plus
				// 0.03π per unit. The third ring (8 to 11) uses radius 5 near height 11 and starts
				// at 0.15π minus 0.05π per unit, so the two rings turn in opposite directions.
				f = 0.7853982F + p_78087_3_ * 3.1415927F * 0.03F;
				i = 4;
				if (key != null) {
					for (; i < 8; ++i) {
						this.tentacles[i].rotationPointY = 2.0F + MathUtils
								.cos((i * 2 + p_78087_3_) * 0.25F);
						this.tentacles[i].rotationPointX = MathUtils.cos(f) * 7.0F;
						this.tentacles[i].rotationPointZ = MathUtils.sin(f) * 7.0F;
						f += 1.0F;
					}

					f = 0.47123894F + p_78087_3_ * 3.1415927F * -0.05F;

					for (i = 8; i < 12; ++i) {
						this.tentacles[i].rotationPointY = 11.0F + MathUtils
								.cos((i * 1.5F + p_78087_3_) * 0.5F);
						this.tentacles[i].rotationPointX = MathUtils.cos(f) * 5.0F;
						this.tentacles[i].rotationPointZ = MathUtils.sin(f) * 5.0F;
						f += 1.0F;
					}

					// Head yaw and pitch are converted from degrees to radians by dividing by
					// 180/π.
					this.head.rotateAngleY = p_78087_4_ / 57.295776F;
					this.head.rotateAngleX = p_78087_5_ / 57.295776F;
					return;
				}
			} else {
				this.tentacles[i].rotationPointY = -2.0F + MathUtils
						.cos((i * 2 + p_78087_3_) * 0.25F);
				this.tentacles[i].rotationPointX = MathUtils.cos(f) * 9.0F;
				this.tentacles[i].rotationPointZ = MathUtils.sin(f) * 9.0F;
				f += 1.0F;
			}
			++i;
			checkBound = true;
		}
	}
}
