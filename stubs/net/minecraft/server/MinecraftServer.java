// Stand-in: a Minecraft server running Fabric.
package net.minecraft.server;

public class MinecraftServer {
}
