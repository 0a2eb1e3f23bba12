/*
 * Drives AutoSowMod through MinecraftServer: each test puts crop states into the shared world,
 * breaks them as a built player and checks the world and the seed counts. Both tests share SERVER,
 * so they use separate positions.
 */
package com.example.autosow;

import static org.junit.Assert.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.Test;

public class AutoSowModTest {
    /**
     * Static fields initialize in order, so rice and its seeds are registered before SERVER
     * initializes the mod.
     */
    private static final class_2248 RICE = class_7923.field_41175.register("rice", new class_2302());
    private static final class_1792 RICE_SEEDS = class_7923.field_41178.register("rice_seeds", new class_1792());
    private static final MinecraftServer SERVER = new MinecraftServer();

    @Test
    public void replantsRipeCropAndProtectsItForTwentyTicks() {
        class_2338 pos = new class_2338(0, 64, 0);
        SERVER.world.method_8501(pos, new class_2680(class_2246.field_10293, 7));
        class_1799 seeds = new class_1799(class_1802.field_8317, 2);
        class_1661 inventory = new class_1661();
        inventory.add(seeds);
        class_1657 player = new class_1657(inventory, class_1799.field_8037, class_1799.field_8037, false);
        // false means a listener cancelled the break; the crop is back at age 0 and one of the two
        // seeds is spent.
        assertFalse(SERVER.breakBlock(player, pos));
        assertEquals(class_2246.field_10293.method_9564(), SERVER.world.get(pos));
        assertEquals(1, seeds.count);
        // After 19 ticks the break is still refused; the 20th tick lifts the refusal.
        for (int i = 0; i < 19; i++) SERVER.tick();
        assertFalse(SERVER.breakBlock(player, pos));
        SERVER.tick();
        assertTrue(SERVER.breakBlock(player, pos));
    }

    @Test
    public void usesModdedSeedFromOffhandInCreativeAndBreaksUnripeCrop() {
        class_2338 pos = new class_2338(1, 64, 0);
        class_2338 unripe = new class_2338(2, 64, 0);
        SERVER.world.method_8501(pos, new class_2680(RICE, 7));
        SERVER.world.method_8501(unripe, new class_2680(RICE, 6));
        class_1799 seeds = new class_1799(RICE_SEEDS, 1);
        class_1657 player = new class_1657(new class_1661(), class_1799.field_8037, seeds, true);
        assertFalse(SERVER.breakBlock(player, pos));
        assertEquals(RICE.method_9564(), SERVER.world.get(pos));
        assertEquals(1, seeds.count);
        // Age 6 is below the mature age 7, so this break goes through.
        assertTrue(SERVER.breakBlock(player, unripe));
    }
}
