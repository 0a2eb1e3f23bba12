// Stand-in: a Minecraft server running Fabric.
package net.minecraft.server;

import com.example.autosow.AutoSowMod;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.*;

public class MinecraftServer {
    public final class_3218 world = new class_3218();

    public MinecraftServer() {
        // On a real server Fabric Loader calls mod entrypoints; here each new server calls
        // onInitialize itself and adds its listeners to the static events again.
        new AutoSowMod().onInitialize();
    }

    public boolean breakBlock(class_1657 player, class_2338 pos) {
        for (PlayerBlockBreakEvents.Before listener : PlayerBlockBreakEvents.BEFORE) {
            if (!listener.beforeBlockBreak(world, player, pos, world.get(pos), null)) return false;
        }
        return world.method_8651(pos, !player.method_68878(), player);
    }

    public void tick() {
        ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(this));
    }

    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        class_2338 pos = new class_2338(0, 64, 0);
        server.world.method_8501(pos, new class_2680(class_2246.field_10293, 7));
        class_1799 seeds = new class_1799(class_1802.field_8317, 2);
        server.breakBlock(new class_1657(new class_1661(), seeds, class_1799.field_8037, false), pos);
        System.out.println("wheat at age 0: " + class_2246.field_10293.method_9564().equals(server.world.get(pos))
            + ", seeds left: " + seeds.count);
    }
}
