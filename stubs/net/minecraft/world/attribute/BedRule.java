// Stand-in for Minecraft's bed rule.
package net.minecraft.world.attribute;

import net.minecraft.world.level.Level;

public enum BedRule {
	ALWAYS, WHEN_DARK;

	public boolean canSleep(final Level level) {
		return this == ALWAYS || this == WHEN_DARK && level.night;
	}
}
