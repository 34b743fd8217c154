/*
 * Declares an empty Forge mod entry class, identified by the "groundsleep" mod ID.
 */
package br.com.zalrerix.groundsleep.forge;

import net.minecraftforge.fml.common.Mod;

@Mod(GroundSleepForge.MOD_ID)
public final class GroundSleepForge {
    public static final String MOD_ID = "groundsleep";
}
