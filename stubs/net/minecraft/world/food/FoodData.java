// Stand-in for Minecraft's hunger data.
package net.minecraft.world.food;

public class FoodData {
	/**
	 * Exhaustion never lowers food here, unlike the game.
	 */
	public float exhaustion;
	private int foodLevel = 20;

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(final int foodLevel) {
		this.foodLevel = foodLevel;
	}
}
