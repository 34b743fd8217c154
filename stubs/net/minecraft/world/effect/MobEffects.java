// Stand-in for Minecraft's effect registry.
package net.minecraft.world.effect;

public final class MobEffects {
	public static final String SLOWNESS = "slowness";
}
