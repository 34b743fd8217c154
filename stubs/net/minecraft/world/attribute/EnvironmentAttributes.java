// Stand-in for Minecraft's environment attributes.
package net.minecraft.world.attribute;

public enum EnvironmentAttributes {
	BED_RULE
}
