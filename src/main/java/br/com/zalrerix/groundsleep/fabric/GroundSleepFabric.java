/*
 * Implements Fabric's ModInitializer entry hook, whose onInitialize body performs no setup.
 */
package br.com.zalrerix.groundsleep.fabric;

import net.fabricmc.api.ModInitializer;

public final class GroundSleepFabric implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
