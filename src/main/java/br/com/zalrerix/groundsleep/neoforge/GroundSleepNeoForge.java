/*
 * Registers the mod with NeoForge under the id "groundsleep", with no other setup here.
 */
package br.com.zalrerix.groundsleep.neoforge;

import net.neoforged.fml.common.Mod;

@Mod(GroundSleepNeoForge.MOD_ID)
public final class GroundSleepNeoForge {
	public static final String MOD_ID = "groundsleep";
}
